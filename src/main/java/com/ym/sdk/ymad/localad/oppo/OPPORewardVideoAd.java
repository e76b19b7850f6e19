/*
 * Loads and plays an OPPO rewarded video, turning the ad listener events into LocalRewardCallback
 * calls and CMY statistics. init creates the RewardVideoAd with this object as its listener and
 * must run before load. load stores the callback and starts a fetch with a 3000 ms timeout, and a
 * successful fetch leads straight to show. The isADShow flag, set only when playback completes,
 * decides whether closing the video counts as a failed reward.
 */
package com.ym.sdk.ymad.localad.oppo;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.ym.sdk.ymad.callback.LocalRewardCallback;
import com.ym.sdk.ymad.utils.Constants;

class OPPORewardVideoAd implements IRewardVideoAdListener {
    private static final String TAG = Constants.TAG;

    private RewardVideoAd mRewardVideoAd;
    private LocalRewardCallback mCallback;
    /**
     * True only after onVideoPlayComplete since the last show; read in onVideoPlayClose.
     */
    private boolean isADShow = false;

    public void init(Activity activity, String posId) {
        mRewardVideoAd = new RewardVideoAd(activity, posId, this);
    }

    public void load(LocalRewardCallback callback) {
        // Replaces any earlier callback, so later events, including those from a load already in
        // flight, reach the new one.
        this.mCallback = callback;
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams
                .Builder()
                .setFetchTimeout(3000)
                .build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }

    private void show() {
        // Reset for each show, so a completed earlier video cannot hide an early close of this
        // one.
        isADShow = false;
        reportEvent("oncall");
        // If the ad is not ready, nothing is shown and the callback gets no further call from
        // here.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        }
    }

    @Override
    public void onAdSuccess() {
        reportEvent("onload");
        Log.d(TAG, "激励视频广告请求成功");
        show();
    }

    @Override
    public void onAdFailed(int code, String errorMsg) {
        // A failed load reports rewardFailed plus an RR statistic that carries the error code as
        // text.
        if (mCallback != null) {
            mCallback.rewardFailed();
            mCallback.adStatistics("CMY", "RR", Constants.OPPO_VIDEO_ID, String.valueOf(code));
        }
        Log.d(TAG, "请求视频广告失败. code:" + code + ",msg:" + errorMsg);
    }

    @Override
    public void onAdFailed(String errorMsg) {

    }

    @Override
    public void onAdClick(long currentPosition) {
        reportEvent("onclick");
        Log.d(TAG, "激励视频广告被点击，当前播放进度 = " + currentPosition + " 秒");
    }

    @Override
    public void onVideoPlayStart() {
        reportEvent("onshow");
        Log.d(TAG, "激励视频开始播放");
    }

    @Override
    public void onVideoPlayComplete() {
        Log.d(TAG, "激励视频广告播放完成");
        isADShow = true;
    }

    @Override
    public void onVideoPlayError(String errorMsg) {
        if (mCallback != null) {
            mCallback.rewardFailed();
        }
        Log.d(TAG, "视频播放错误，错误信息=" + errorMsg);
    }

    @Override
    public void onVideoPlayClose(long currentPosition) {
        // Closing before completion counts as a failed reward and logs closed; after completion
        // only the log line runs, and the reward arrives through onReward.
        if (mCallback != null && !isADShow) {
            mCallback.rewardFailed();
            reportEvent("closed");
        }
        Log.d(TAG, "视频广告被关闭，当前播放进度 = " + currentPosition + " 秒");
    }

    @Override
    public void onReward(Object... objects) {
        if (mCallback != null) {
            mCallback.getReward();
        }
    }

    @Override
    public void onLandingPageOpen() {
        Log.d(TAG, "激励视频广告落地页打开");
    }

    @Override
    public void onLandingPageClose() {
        Log.d(TAG, "激励视频广告落地页关闭");
    }

    private void reportEvent(String event) {
        // Every statistic is dropped until load has set a callback.
        if (mCallback != null) {
            mCallback.adStatistics("CMY", event, Constants.OPPO_VIDEO_ID, "oppo_RewardVideo");
        }
    }
}
