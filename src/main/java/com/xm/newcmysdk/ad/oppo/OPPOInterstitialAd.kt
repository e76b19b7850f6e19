/*
 * Wraps the OPPO SDK's InterstitialAd behind the INativeAd interface, and the class is marked
 * deprecated. init creates the SDK ad and registers this object as its listener, and loadAd passes
 * straight through. showAd hides the container's parent while the SDK shows the ad by itself.
 * Callbacks are forwarded to the AdLifecycle. On show, the stored activity is passed to
 * ShadowManager.showFingerShadow, and on click or close it is passed to removeFingerShadow.
 */
package com.xm.newcmysdk.ad.oppo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.heytap.msp.mobad.api.ad.InterstitialAd
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.smallprograminterface.Log

/**
 * OPPO插屏广告代理类
 */
@Deprecated("not use")
class OPPOInterstitialAd : INativeAd, IInterstitialAdListener {

    private lateinit var mInterstitialAd: InterstitialAd
    private var posId = ""
    private var adLifecycle: AdLifecycle? = null
    private var activity: Activity? = null

    override fun getPosId() = posId

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        Log.i(TAG_OPPO_INSERT, "OPPO Insert id: $posId")
        this.posId = posId
        this.adLifecycle = adLifecycle
        this.activity = activity

        mInterstitialAd = InterstitialAd(activity, posId)
        mInterstitialAd.setAdListener(this)
    }

    override fun loadAd() {
        Log.d(TAG_OPPO_INSERT, "插屏广告 load")
        mInterstitialAd.loadAd()
    }

    override fun showAd(adContainer: ViewGroup) {
        Log.d(TAG_OPPO_INSERT, "插屏广告 show")
        // adContainer must have a ViewGroup parent, or the cast throws. The container itself
        // receives no child view; only its parent is set to GONE.
        val parent = adContainer.parent as ViewGroup
        parent.visibility = View.GONE

        mInterstitialAd.showAd()
    }

    override fun onAdFailed(errCode: Int, errMsg: String?) {
        Log.d(TAG_OPPO_INSERT, "插屏广告加载出错，code: $errCode, msg: $errMsg")
        // A null SDK message becomes an empty string, because the lifecycle takes a non-null
        // message.
        adLifecycle?.onAdFailed(this, errCode.toString(), errMsg ?: "")
        // A failure sets the shared OPPOBaseNative.isNative flag to true, while OPPONativeAd sets
        // it to false on its own failure.
        OPPOBaseNative.isNative = true
    }

    override fun onAdShow() {
        Log.d(TAG_OPPO_INSERT, "插屏广告显示")
        adLifecycle?.onAdShow(this)

        showShadow()
    }

    override fun onAdClick() {
        Log.d(TAG_OPPO_INSERT, "插屏广告被点击")
        adLifecycle?.onAdClick(this)

        removeShadow()
    }

    override fun onAdReady() {
        Log.d(TAG_OPPO_INSERT, "插屏广告加载成功")
        adLifecycle?.onAdReady(this)
    }

    override fun onAdClose() {
        Log.d(TAG_OPPO_INSERT, "插屏广告被关闭")
        adLifecycle?.onAdClose(this)

        removeShadow()
    }

    private fun showShadow() {
        activity?.let {
            ShadowManager.showFingerShadow(it)
        }
    }

    private fun removeShadow() {
        activity?.let {
            ShadowManager.removeFingerShadow(it)
        }
    }

    override fun getADSourceName() = AD_SOURCE_NAME

    override fun onAdFailed(msg: String?) {}

}
