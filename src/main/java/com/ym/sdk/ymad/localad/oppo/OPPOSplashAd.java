/*
 * Builds an OPPO splash ad for an activity and forwards its show, close, click and failure events
 * to a SplashCallBack, while logging CMY statistics through SmallProgramMain. init takes params as
 * the position id, title and description. It creates a landscape or a portrait ad object,
 * depending on the activity's requested orientation, with this object as the listener. The
 * callback and position id are stored before any ad object exists, so the listener methods find
 * them set.
 */
package com.ym.sdk.ymad.localad.oppo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.smallprograminterface.SmallProgramMain;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.utils.Constants;

class OPPOSplashAd implements ISplashAdListener {
    private static final String TAG =  Constants.TAG;
    /**
     * Fetch timeout in milliseconds, handed to SplashAdParams.
     */
    private static final int FETCH_TIME_OUT = 3000;
    private SplashAd mSplashAd;
    private LandSplashAd mLandSplashAd;
    private SplashCallBack mSplashCallback;
    /**
     * Stays empty if init returns early; it is used only to build the statistic label.
     */
    private String posId = "";
    private Activity activity;
    public void init(Activity activity, SplashCallBack callBack, String... params) {
        LogUtil.e(TAG, "oppo local splash show: " + activity.toString());
        // Saved before the parameter check, so reportEvent has an activity to pass.
        this.activity = activity;
        // With fewer than three params no ad is built and the callback is told of a failure.
        if(params.length < 3){
            Log.e(TAG, "oppo 开屏广告初始化参数个数不正确 value = " + params.length);
            // The argument is used directly because mSplashCallback is not yet assigned on this
            // path.
            callBack.onAdFailed();
            return;
        }
        posId = params[0];
        mSplashCallback = callBack;
        SplashAdParams splashAdParams = new SplashAdParams.Builder()
                .setFetchTimeout(FETCH_TIME_OUT)
                .setTitle(params[1])
                .setDesc(params[2])
                .build();
        try{
            // Any landscape orientation (fixed, sensor, reverse or user) picks the landscape ad.
            int orientation = activity.getRequestedOrientation();
            if(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
            {
                // params[0], the same value stored in posId, is the position id for both kinds of
                // ad.
                mLandSplashAd = new LandSplashAd(activity, params[0], this, splashAdParams);
            }
            else
            {
                mSplashAd = new SplashAd(activity, params[0], this, splashAdParams);
            }
        }catch (Exception e){
            Log.d(TAG, "闪屏广告初始化失败");
            // A constructor that throws is reported as a failure through the stored callback.
            mSplashCallback.onAdFailed();
        }

    }

    /**
     * 广告关闭时回调
     */
    @Override
    public void onAdDismissed() {
        // Logs the closed statistic, then hands control back through onAdClose.
        reportEvent("closed");
        Log.d(TAG, "闪屏广告展示完毕或者跳过");
        mSplashCallback.onAdClose();
    }

    @Override
    public void onAdShow(String adId) {

    }

    /**
     * 广告展示时回调
     */
    @Override
    public void onAdShow() {
        reportEvent("onshow");
        Log.d(TAG, "闪屏广告成功展示");
        mSplashCallback.onAdShow();
    }


    @Override
    public void onAdFailed(String errorMsg) {

    }

    @Override
    public void onAdFailed(int code, String errorMsg) {
        Log.d(TAG, "闪屏广告展示失败, code = "+code + ", msg = "+ errorMsg);
        // A failure reported by the ad ends the splash through onAdFailed, with no statistic sent.
        mSplashCallback.onAdFailed();

    }

    @Override
    public void onAdClick() {
        reportEvent("onclick");
        Log.d(TAG, "闪屏广告被点击");
    }

    private void reportEvent(String event) {
        // The label is posId followed by _splash, so a position id of 123 gives 123_splash.
        SmallProgramMain.getInstance().statistics(activity, "CMY", event, posId + "_splash", "oppo_splash", null, null);
    }
}
