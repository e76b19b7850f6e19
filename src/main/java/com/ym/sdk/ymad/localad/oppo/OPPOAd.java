/*
 * OPPO implementation of the local ad interface that hands splash and rewarded video to two helper
 * objects. init sets up the HeyTap MobAdManager with debugging off. Splash requests are passed
 * with their params to OPPOSplashAd. Rewarded video needs initRewardVideo before showRewardVideo,
 * because loading uses the ad object created in that first call.
 */
package com.ym.sdk.ymad.localad.oppo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.ymad.callback.LocalRewardCallback;
import com.ym.sdk.ymad.localad.ILocalAd;

public class OPPOAd implements ILocalAd {
    /**
     * Both helpers are created once with this object and reused across calls, so each one keeps
     * the latest callback and ad object it was given.
     */
    private OPPOSplashAd mSplashAd = new OPPOSplashAd();
    private OPPORewardVideoAd mRewardVideoAd = new OPPORewardVideoAd();

    @Override
    public void init(Context context, String appId) {
        InitParams initParams = new InitParams.Builder()
                .setDebug(false)
                .build();
        MobAdManager.getInstance().init(context, appId, initParams);
    }

    @Override
    public void showSplash(Activity activity, ViewGroup container, SplashCallBack callBack, String... params) {
        // params must hold the position id, title and description in that order; with fewer than
        // three, the helper reports failure at once.
        mSplashAd.init(activity, callBack, params);
    }

    @Override
    public void initBanner(Activity activity, String posId, boolean autoShow) {

    }

    @Override
    public void showBanner() {

    }

    @Override
    public void hideBanner() {

    }

    @Override
    public void initFloatIcon(Activity activity, String posId) {

    }

    @Override
    public void showFloatIcon() {

    }

    @Override
    public void initFullVideo(Activity activity, String posId) {

    }

    @Override
    public void showFullVideo() {

    }

    @Override
    public void initRewardVideo(Activity activity, String posId) {
        mRewardVideoAd.init(activity, posId);
    }

    @Override
    public void showRewardVideo(LocalRewardCallback callback) {
        // Despite the method name, this only starts a load; the helper shows the video itself once
        // the load succeeds.
        mRewardVideoAd.load(callback);
    }

    @Override
    public void initNative(Activity activity, String posId, ViewGroup vg) {

    }

    @Override
    public void showNative(Activity activity, String posId, ViewGroup fl) {

    }

    @Override
    public void showInsert(Activity activity, String posId) {

    }
}
