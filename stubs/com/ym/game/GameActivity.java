// Stand-in for the game that embeds the framework: it hands itself to YMSDK and asks it to exit on
// back.
package com.ym.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ym.sdk.YMSDK;

public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Game");
        setContentView(view);
        YMSDK.getInstance().init(this);
    }

    @Override
    public void onBackPressed() {
        YMSDK.getInstance().exit();
    }
}
