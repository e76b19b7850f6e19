/*
 * Adapts the OPPO (heytap) rewarded-video SDK to the app's IRewardVideoAd interface and forwards
 * SDK callbacks to the AdLifecycle given in init. init must run first: it stores the lifecycle and
 * position id and builds the SDK ad with this object as its listener, so loadAd and showAd do
 * nothing before it. Request results arrive in onAdSuccess or onAdFailed, and playback events
 * arrive in the video callbacks. The isAdShow flag is cleared at each showAd and set on play
 * completion, and at close it decides whether rewardFailed is reported before onAdClose.
 */
package com.xm.newcmysdk.ad.oppo

import android.app.Activity

import com.heytap.msp.mobad.api.ad.RewardVideoAd
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener
import com.heytap.msp.mobad.api.params.RewardVideoAdParams
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IRewardVideoAd
import com.xm.smallprograminterface.Log

class OPPORewardVideo: IRewardVideoAd, IRewardVideoAdListener{
    private var adLifecycle: AdLifecycle? = null
    private var mRewardVideoAd: RewardVideoAd? = null
    private var mRewardVideoAdParams: RewardVideoAdParams? = null
    private var posId = ""
    /**
     * True only once the current showing has played to the end; onVideoPlayClose reads it.
     */
    private var isAdShow = false
    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        Log.i(TAG_OPPO_REWARD_VIDEO,"OPPO reward id: $posId")
        this.adLifecycle = adLifecycle
        this.posId = posId
        mRewardVideoAd = RewardVideoAd(activity, posId, this)
        //广告请求回包超时时间，单位毫秒
        mRewardVideoAdParams = RewardVideoAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT).build()
    }

    override fun loadAd() {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频 load")
        mRewardVideoAd?.loadAd(mRewardVideoAdParams)
    }

    override fun showAd() {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频 show")
        isAdShow = false
        mRewardVideoAd?.showAd()
    }

    override fun onAdFailed(errCode: Int, errMsg: String) {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频请求失败：$errCode, $errMsg")
        // The SDK's numeric error code is passed on as its decimal string, so 4003 becomes "4003".
        adLifecycle?.onAdFailed(this,errCode.toString(),errMsg)
    }

    override fun onAdSuccess() {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频广告请求成功")
        adLifecycle?.onAdReady(this)
    }

    override fun getPosId(): String {
        return posId
    }

    override fun getADSourceName(): String {
       return AD_SOURCE_NAME
    }

    override fun onAdClick(currentPosition: Long) {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频广告被点击，$currentPosition")
        adLifecycle?.onAdClick(this)
    }

    override fun onVideoPlayStart() {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频广告开始播放")
        adLifecycle?.onAdShow(this)
    }

    override fun onVideoPlayComplete() {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频广告播放完成")
        isAdShow = true
    }

    override fun onVideoPlayClose(currentPosition: Long) {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频广告关闭, isAdShow = $isAdShow")
        // Closing before onVideoPlayComplete, for example by skipping midway, reports rewardFailed
        // first; onAdClose follows in either case.
        if (!isAdShow) {
            adLifecycle?.rewardFailed(this)
        }
        adLifecycle?.onAdClose(this)
    }

    override fun onReward(vararg objects: Any?) {
        Log.d(TAG_OPPO_REWARD_VIDEO,"奖励获取！")
        adLifecycle?.getReward(this)
    }

    override fun onVideoPlayError(msg: String) {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频播放出错：$msg")
        // No error code comes with a playback error, so the literal text "null" is sent, and the
        // reward is marked failed as well.
        adLifecycle?.onAdFailed(this,"null",msg)
        adLifecycle?.rewardFailed(this)
    }

    override fun onLandingPageOpen() {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频广告落地页打开")
    }

    override fun onLandingPageClose() {
        Log.d(TAG_OPPO_REWARD_VIDEO,"激励视频广告落地页关闭")
        adLifecycle?.onAdClose(this)
    }

    override fun onAdFailed(msg: String?) {}

}
