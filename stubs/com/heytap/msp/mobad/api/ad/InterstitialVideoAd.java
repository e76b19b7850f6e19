// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): the interstitial's load and show rules;
// play completion, clicks and closes come through the listener.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends InterstitialAd {
    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(activity, posId);
        setListener(listener);
    }
}
