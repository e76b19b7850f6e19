// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): a listener type.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdShow(String adId);

    void onAdFailed(int errCode, String errMsg);

    void onAdFailed(String errMsg);

    void onAdDismissed();

    void onAdClick();
}
