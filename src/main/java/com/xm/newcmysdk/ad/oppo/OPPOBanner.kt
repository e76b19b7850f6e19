/*
 * Adapts the OPPO BannerAd to the IBannerAd contract and forwards the SDK's callbacks to the
 * AdLifecycle given in init. init must come first, because it creates the SDK ad, registers this
 * object as its listener and takes its view. The SDK load starts in showAd rather than in loadAd.
 * The view is added to the stored container only when onAdReady fires.
 */
package com.xm.newcmysdk.ad.oppo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.heytap.msp.mobad.api.ad.BannerAd
import com.heytap.msp.mobad.api.listener.IBannerAdListener
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IBannerAd
import com.xm.cmycontrol.adsource.IBaseAd
import com.xm.smallprograminterface.Log

/**
 * OPPO Banner 广告
 */
class OPPOBanner : IBannerAd, IBannerAdListener {
    /**
     * Banner广告位id
     */
    private var posId = ""
    private var mBannerAd: BannerAd? = null
    private var adView: View? = null
    private var adLifecycle: AdLifecycle? = null
    private var adContainer: ViewGroup? = null
    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        Log.i(TAG_OPPO_BANNER, "OPPO Banner id: $posId")
        this.posId = posId
        this.adLifecycle = adLifecycle
        //实例化 BannerAd
        mBannerAd = BannerAd(activity, posId)
        //设置监听器
        mBannerAd?.setAdListener(this)

        // The view is fetched once here and reused by onAdReady. It may be null, and onAdReady
        // then logs the case instead of adding it.
        adView = mBannerAd?.adView
    }

    /**
     * For banners the request is made in showAd, so nothing happens here.
     */
    override fun loadAd() {
    }

    override fun showAd(adContainer: ViewGroup) {
        Log.d(TAG_OPPO_BANNER, "banner show")
        this.adContainer = adContainer
        mBannerAd?.loadAd()
    }

    override fun getPosId(): String {
        return posId
    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }

    // 本广告加载成功时调用
    override fun onAdReady() {
        Log.d(TAG_OPPO_BANNER, "banner 广告加载成功")
        // The lifecycle is told of success before the view is attached, even when the view is
        // null.
        adLifecycle?.onAdReady(this)
        //将 Banner 广告视图添加到广告容器中
        val adView = this.adView
        if (adView != null) {
            adContainer?.addView(adView)
        } else {
            Log.d(TAG_OPPO_BANNER, "Banner广告视图为空！")
        }
    }

    // 本广告展现时调用
    override fun onAdShow() {
        Log.d(TAG_OPPO_BANNER, "banner 广告显示")
        adLifecycle?.onAdShow(this)
    }

    // 本广告被点击时调用
    override fun onAdClick() {
        Log.d(TAG_OPPO_BANNER, "banner 广告点击")
        adLifecycle?.onAdClick(this)
    }

    // 本广告被关闭时调用
    override fun onAdClose() {
        Log.d(TAG_OPPO_BANNER, "banner 广告关闭")
        adLifecycle?.onAdClose(this)
    }

    // 本广告出错时调用
    override fun onAdFailed(errCode: Int, errMsg: String) {
        Log.e(TAG_OPPO_BANNER, "banner 广告加载失败 errCode = $errCode, errMsg = $errMsg")
        // The numeric error code is passed on as a string.
        adLifecycle?.onAdFailed(this, errCode.toString(), errMsg)
    }

    override fun onAdFailed(msg: String) {
    }
}
