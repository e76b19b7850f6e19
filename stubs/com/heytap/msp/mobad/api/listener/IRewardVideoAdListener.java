// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): a listener type.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(int errCode, String errMsg);

    void onAdFailed(String errMsg);

    void onAdClick(long currentPosition);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String errMsg);

    void onVideoPlayClose(long currentPosition);

    void onReward(Object... objects);

    void onLandingPageOpen();

    void onLandingPageClose();
}
