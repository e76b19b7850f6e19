package com.ym.sdk.oppo;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The floating "more games" control of flow mode, over the activity's content.
 */
public class FloatView extends TextView {
    private final Activity activity;

    public FloatView(Activity activity) {
        super(activity);
        this.activity = activity;
        setText("更多游戏");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0, 120, 60));
        setPadding(24, 16, 24, 16);
    }

    /** Adds the control to the activity's window on the first call, then shows it. */
    public void show() {
        // A view can have only one parent, and adding it twice throws, so later calls only change
        // the visibility.
        if (getParent() == null) {
            // Wraps its text and sits at the right edge, centred vertically.
            activity.addContentView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE takes no layout space; the view stays attached, so show() can reuse it.
        setVisibility(View.GONE);
    }
}
