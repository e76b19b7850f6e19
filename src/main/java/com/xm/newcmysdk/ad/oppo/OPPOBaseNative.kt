/*
 * Wraps one native ad and an optional interstitial behind INativeAd and alternates between them.
 * The choice lives in the companion flag isNative, which every instance shares, and each showAd
 * flips it. Without an interstitial, every load and show goes to the native ad.
 */
package com.xm.newcmysdk.ad.oppo

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.smallprograminterface.Log

/**
 * OPPO 原生与插屏广告轮流展示
 */
@Deprecated("not use")
class OPPOBaseNative : INativeAd {
    private var insertAd: OPPOInterstitialAd? = null
    private var nativeAd: OPPONativeAd? = null

    companion object {
        //用于记录是否加载的是原生/插屏的参数
        @JvmStatic
        var isNative = true
    }

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        Log.i(TAG_OPPO_NATIVE, "OPPO Native and insert id: $posId")
        // posId has the form "nativeId_insertId". The interstitial is created only when the second
        // part is there and non-empty.
        val arrays =posId.split("_")
        nativeAd = OPPONativeAd()
        // split always yields at least one element, so arrays[0] exists. An empty posId gives an
        // empty native id.
        nativeAd?.init(activity, adLifecycle, arrays[0])
        if (!TextUtils.isEmpty(arrays.getOrNull(1))) {
            insertAd = OPPOInterstitialAd()
            insertAd?.init(activity, adLifecycle, arrays[1])
        }
    }

    override fun loadAd() {
        if (!isNative && this.insertAd != null) {
            Log.d(TAG_OPPO_NATIVE, "加载插屏广告")
            insertAd?.loadAd()
        } else {
            Log.d(TAG_OPPO_NATIVE, "加载原生广告")
            nativeAd?.loadAd()
        }
    }

    override fun showAd(adContainer: ViewGroup) {
        // Starting from isNative true, load and show use the native ad and set the flag to false.
        // The next load and show use the interstitial and set it back to true.
        if (!isNative && this.insertAd != null) {
            Log.d(TAG_OPPO_NATIVE, "show 插屏广告")
            isNative = true
            insertAd?.showAd(adContainer)
        } else {
            Log.d(TAG_OPPO_NATIVE, "show 原生广告")
            isNative = false
            nativeAd?.showAd(adContainer)
        }
    }

    override fun getPosId(): String {
        // After a show this returns the id of the ad just shown. Before any show it returns the
        // interstitial id, or an empty string if there is no interstitial.
        if (isNative) {
            return insertAd?.getPosId() ?: ""
        } else {
            return nativeAd?.getPosId() ?: ""
        }
    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }
}
