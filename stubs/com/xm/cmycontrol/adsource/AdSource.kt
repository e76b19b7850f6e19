// Replacement of the CMY ad control's ad-source types: the control creates an ad, hands in an
// AdLifecycle and calls init, loadAd and showAd.
package com.xm.cmycontrol.adsource

import android.app.Activity
import android.view.ViewGroup

interface IBaseAd {
    fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String)
    fun loadAd()
    fun getPosId(): String
    fun getADSourceName(): String
}

interface IBannerAd : IBaseAd {
    fun showAd(adContainer: ViewGroup)
}

interface INativeAd : IBaseAd {
    fun showAd(adContainer: ViewGroup)
}

interface IFullScreenVideoAd : IBaseAd {
    fun showAd()
}

interface IRewardVideoAd : IBaseAd {
    fun showAd()
}

interface ISplashAd : IBaseAd {
    fun showAd(activity: Activity, adContainer: ViewGroup)
}

/** What the ad control hears of an ad. */
interface AdLifecycle {
    fun onAdReady(ad: IBaseAd)
    fun onAdShow(ad: IBaseAd)
    fun onAdClick(ad: IBaseAd)
    fun onAdClose(ad: IBaseAd)
    fun onAdFailed(ad: IBaseAd, code: String, msg: String)
    fun rewardFailed(ad: IBaseAd)
    fun getReward(ad: IBaseAd)
}
