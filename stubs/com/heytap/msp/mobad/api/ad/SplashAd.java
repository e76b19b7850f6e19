// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): building the ad fetches and shows it:
// a plain view over the activity with the orientation, title and description, or a failure.
// Skipping and clicks come through the listener.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this(activity, posId, listener, params, "portrait");
    }

    SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params, String orientation) {
        String error = MobAdManager.getInstance().loadError(posId);
        if (error != null) {
            listener.onAdFailed(MobAdManager.ERROR_CODE, error);
            return;
        }
        TextView view = new TextView(activity);
        view.setText(orientation + " splash ad\n" + params.getTitle() + "\n" + params.getDesc());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }
}
