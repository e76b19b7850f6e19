/*
 * Wraps the OPPO SDK's InterstitialVideoAd as an IFullScreenVideoAd. init stores the position id
 * and lifecycle, then builds the SDK ad with this object as its listener. loadAd and showAd pass
 * straight through to the SDK. The ready, show, click, close and coded-failure callbacks are
 * forwarded to the AdLifecycle with this wrapper as the source. init must run before loadAd or
 * showAd, because the lateinit ad field throws if it is read before it is set.
 */
package com.xm.newcmysdk.ad.oppo

import android.app.Activity
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IFullScreenVideoAd
import com.xm.smallprograminterface.Log

/**
 * OPPO全屏视频广告代理类
 */
class OPPOFullScreenVideo : IFullScreenVideoAd, IInterstitialVideoAdListener {

    private lateinit var mInterstitialVideoAd: InterstitialVideoAd
    private var posId = ""
    private var adLifecycle: AdLifecycle? = null

    override fun getPosId() = posId

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        Log.i(TAG_OPPO_FULL_SCREEN_VIDEO, "OPPO FullScreenVideo id: $posId")
        this.posId = posId
        this.adLifecycle = adLifecycle
        // Passing this as the listener routes every SDK callback below back through this wrapper.
        mInterstitialVideoAd = InterstitialVideoAd(activity, posId, this)
    }

    override fun loadAd() {
        Log.d(TAG_OPPO_FULL_SCREEN_VIDEO, "全屏视频 load")
        mInterstitialVideoAd.loadAd()
    }

    override fun showAd() {
        Log.d(TAG_OPPO_FULL_SCREEN_VIDEO, "全屏视频 show")
        mInterstitialVideoAd.showAd()
    }

    override fun onAdReady() {
        Log.d(TAG_OPPO_FULL_SCREEN_VIDEO, "全屏视频广告请求成功！")
        adLifecycle?.onAdReady(this)
    }

    override fun onAdShow() {
        Log.d(TAG_OPPO_FULL_SCREEN_VIDEO, "全屏视频广告显示！")
        adLifecycle?.onAdShow(this)
    }

    override fun onAdClick() {
        Log.d(TAG_OPPO_FULL_SCREEN_VIDEO, "全屏视频广告被点击！")
        adLifecycle?.onAdClick(this)
    }

    override fun onAdFailed(msg: String) {

    }

    override fun onVideoPlayComplete() {
        Log.d(TAG_OPPO_FULL_SCREEN_VIDEO, "全屏视频广告开始播放！")
    }

    override fun onAdClose() {
        Log.d(TAG_OPPO_FULL_SCREEN_VIDEO, "全屏视频广告关闭！")
        adLifecycle?.onAdClose(this)
    }

    override fun onAdFailed(errCode: Int, errMsg: String) {
        Log.d(TAG_OPPO_FULL_SCREEN_VIDEO, "全屏视频广告出错: $errCode, $errMsg")
        // The numeric code is turned into a string to match the lifecycle's signature, for example
        // 10003 becomes "10003".
        adLifecycle?.onAdFailed(this, errCode.toString(), errMsg)
    }

    override fun getADSourceName() = AD_SOURCE_NAME

}
