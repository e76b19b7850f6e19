// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): what banner and interstitial listeners hear.
package com.heytap.msp.mobad.api.listener;

public interface IAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int errCode, String errMsg);

    void onAdFailed(String errMsg);
}
