/*
 * Adapts the OPPO splash SDK to the app's ISplashAd interface and chooses a portrait or landscape
 * splash from the activity's requested orientation. init stores the lifecycle and position id,
 * builds shared request parameters with the app name as title and the app version as description,
 * and records the orientation. showAd then constructs the matching SDK ad with this object as its
 * listener. SDK callbacks for failure, show, click and dismissal are forwarded to the AdLifecycle.
 */
package com.xm.newcmysdk.ad.oppo

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.ViewGroup

import com.heytap.msp.mobad.api.ad.LandSplashAd
import com.heytap.msp.mobad.api.ad.SplashAd
import com.heytap.msp.mobad.api.listener.ISplashAdListener
import com.heytap.msp.mobad.api.params.SplashAdParams
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.ISplashAd
import com.xm.cmycontrol.utils.AppUtils
import com.xm.smallprograminterface.Log

class OPPOSplashAd: ISplashAd, ISplashAdListener {
    private var posId: String = ""
    private var mSplashAd: SplashAd? = null
    private var mLandSplashAd: LandSplashAd? = null
    private var mSplashAdParams: SplashAdParams? = null
    private var adLifecycle: AdLifecycle? = null
    /**
     * Only init sets this and only showAd reads it; it starts false, so portrait is the default.
     */
    private var isLandscape: Boolean = false

    override fun getPosId(): String {
        return posId
    }

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        Log.e(TAG_OPPO_SPLASH,"OPPO Splash id: $posId")
        this.adLifecycle = adLifecycle
        this.posId = posId
        mSplashAdParams = SplashAdParams.Builder()
            .setFetchTimeout(FETCH_TIME_OUT)
            .setTitle(AppUtils.getAppName(activity))
            .setDesc(AppUtils.getAppVersion(activity))
            .build()
        // Any landscape orientation (fixed, sensor, reverse or user) chooses the landscape splash.
        if (activity.requestedOrientation in intArrayOf(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            )
        ) {
            isLandscape = true
        }
    }

    /**
     * There is no separate load step; showAd is where the SDK ad object is created.
     */
    override fun loadAd() {}

    override fun showAd(activity: Activity, adContainer: ViewGroup) {
        if (isLandscape) {
            Log.d(TAG_OPPO_SPLASH,"横屏广告 load")
            // showAd relies on init having run, because posId and mSplashAdParams come from it.
            mLandSplashAd = LandSplashAd(activity, posId, this, mSplashAdParams)
        } else {
            Log.d(TAG_OPPO_SPLASH,"竖屏屏广告 load")
            mSplashAd = SplashAd(activity, posId, this, mSplashAdParams)
        }
    }

    override fun onAdFailed(errCode: Int, errMsg: String) {
        Log.d(TAG_OPPO_SPLASH,"开屏广告显示错误码：$errCode, 错误日志：$errMsg")
        adLifecycle?.onAdFailed(this,errCode.toString(),errMsg)
    }

    override fun onAdShow() {
        Log.d(TAG_OPPO_SPLASH,"开屏广告显示开始")
        adLifecycle?.onAdShow(this)
    }

    override fun onAdDismissed() {
        Log.d(TAG_OPPO_SPLASH,"开屏广告跳过或关闭")
        // Called whether the user skipped the splash or it closed on its own; both are reported as
        // a close.
        adLifecycle?.onAdClose(this)
    }

    override fun onAdClick() {
        Log.d(TAG_OPPO_SPLASH,"开屏广告点击")
        adLifecycle?.onAdClick(this)
    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }

    override fun onAdFailed(msg: String?) {}

    override fun onAdShow(msg: String?) {}
}
