// Replacement of the ymad ad module's local-ad type: the module creates an ILocalAd and calls it.
package com.ym.sdk.ymad.localad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.ymad.callback.LocalRewardCallback;

public interface ILocalAd {
    void init(Context context, String appId);

    void showSplash(Activity activity, ViewGroup container, SplashCallBack callBack, String... params);

    void initBanner(Activity activity, String posId, boolean autoShow);

    void showBanner();

    void hideBanner();

    void initFloatIcon(Activity activity, String posId);

    void showFloatIcon();

    void initFullVideo(Activity activity, String posId);

    void showFullVideo();

    void initRewardVideo(Activity activity, String posId);

    void showRewardVideo(LocalRewardCallback callback);

    void initNative(Activity activity, String posId, ViewGroup vg);

    void showNative(Activity activity, String posId, ViewGroup fl);

    void showInsert(Activity activity, String posId);
}
