// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): loading answers ready or failed, showing a
// loaded ad answers shown. Clicks and closes are a person's: they come through the listener.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final String posId;
    private IAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    void setListener(IAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String error = MobAdManager.getInstance().loadError(posId);
        ready = error == null;
        if (ready) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(MobAdManager.ERROR_CODE, error);
        }
    }

    public void showAd() {
        if (ready) {
            ready = false;
            listener.onAdShow();
        } else {
            listener.onAdFailed(MobAdManager.ERROR_CODE, "ad not loaded");
        }
    }
}
