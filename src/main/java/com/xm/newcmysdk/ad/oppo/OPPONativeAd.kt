/*
 * Loads an OPPO native advance ad and draws it into a caller's container with the
 * oppo_native_ad_layout view. init sets up the shared ImageLoader and creates the SDK ad with this
 * object as its load listener. onAdSuccess keeps the first returned item and reports ready. showAd
 * inflates the layout once, fills it from that item, binds the item with this object as its
 * interaction listener, and puts the view in the container. Show, click and error events then
 * arrive through onShow, onClick and onError.
 */
package com.xm.newcmysdk.ad.oppo

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener
import com.heytap.msp.mobad.api.params.INativeAdFile
import com.heytap.msp.mobad.api.params.INativeAdvanceData
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.oppoad.R
import com.xm.smallprograminterface.Log

/**
 * OPPO原生广告代理类，使用 oppo_native_ad_layout 布局渲染广告
 */
class OPPONativeAd : INativeAd,
    INativeAdvanceLoadListener,
    INativeAdvanceInteractListener {

    private var mNativeAdvanceAd: NativeAdvanceAd? = null //OPPO原生信息流广告类对象
    private var mINativeAdData: INativeAdvanceData? = null //OPPO原生信息流广告元素
    private var mActivity: Activity? = null //当前平台activity的实例
    private var adLifecycle: AdLifecycle? = null
    private var posId = ""

    /**
     * Inflated on the first showAd and reused for every later show, so it can still be attached to
     * an earlier container.
     */
    private var nativeView: View? = null //展示原生广告的View

    override fun getPosId() = posId

    /**
     * 初始化oppo广告代理类
     */
    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        Log.i(TAG_OPPO_NATIVE, "OPPO Native id: $posId")
        this.adLifecycle = adLifecycle
        mActivity = activity
        this.posId = posId

        // showImage uses this singleton, so it is configured before any ad is drawn.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity))

        //初始化原生广告类
        mNativeAdvanceAd = NativeAdvanceAd(activity, posId, this)
    }

    /**
     * 请求广告接口
     */
    override fun loadAd() {
        Log.d(TAG_OPPO_NATIVE, "原生广告 load")
        mNativeAdvanceAd?.loadAd()
    }

    /**
     * 广告生效接口，需要传入contain布局，负责包裹展示原生广告的View
     */
    override fun showAd(adContainer: ViewGroup) {
        Log.d(TAG_OPPO_NATIVE, "原生广告 show")
        // The layout is inflated with attachToRoot false, so adContainer only supplies layout
        // params; showNativeAd adds the view itself after binding.
        if (nativeView == null) {
            nativeView =
                LayoutInflater.from(mActivity).inflate(R.layout.oppo_native_ad_layout, adContainer, false)
        }
        showNativeAd(adContainer)
    }

    /**
     * 原生广告加载结果回调，保存第一条广告数据
     */
    override fun onAdSuccess(dataList: MutableList<INativeAdvanceData>?) {
        // Only dataList[0] is kept, so a list of three ads keeps just the first. A null or empty
        // list is reported as a failure with the code string "null".
        if (dataList != null && dataList.size > 0) {
            Log.d(TAG_OPPO_NATIVE, "原生广告加载成功！")
            mINativeAdData = dataList[0]
            adLifecycle?.onAdReady(this)
        } else {
            Log.d(TAG_OPPO_NATIVE, "原生广告数据为空！")
            adLifecycle?.onAdFailed(this, "null", "广告数据为空！")
        }
    }

    override fun onAdFailed(errCode: Int, errMsg: String) {
        Log.d(TAG_OPPO_NATIVE, "原生广告加载出错，code: $errCode, msg: $errMsg")
        adLifecycle?.onAdFailed(this, errCode.toString(), errMsg)
        // A failure clears the shared OPPOBaseNative.isNative flag, while OPPOInterstitialAd sets
        // it to true on its own failure.
        OPPOBaseNative.isNative = false
    }

    private fun showNativeAd(adContainer: ViewGroup){
        // When no ad has loaded, or the SDK marks the loaded ad invalid, nothing is drawn or
        // added. adContainer then keeps its old content and no lifecycle callback fires.
        if (mINativeAdData != null && mINativeAdData!!.isAdValid) {
            var imageView: ImageView? = null
            // Only the first image file is shown. When there is none, imageView stays null, and
            // that null goes into the list passed to bindToView.
            if (mINativeAdData!!.getImgFiles() != null && mINativeAdData!!.getImgFiles().size > 0) {
                val nativeAdFile: INativeAdFile = mINativeAdData!!.getImgFiles().get(0)
                //渲染广告主图
                imageView = if (nativeView != null)
                    nativeView!!.findViewById(R.id.img_iv)
                else
                    null
                showImage(nativeAdFile.getUrl(), imageView)
            }
            //渲染广告logo
            if (mINativeAdData!!.getLogoFile() != null) {
                val nativeAdFile: INativeAdFile? = mINativeAdData!!.getLogoFile()
                val logoImageView: ImageView? =
                    if (nativeView != null)
                        nativeView!!.findViewById(R.id.logo_iv)
                    else
                    null
                showImage(nativeAdFile!!.getUrl(), logoImageView)
            }
            //渲染广告标题
            val titleView: TextView? = nativeView?.findViewById(R.id.title_tv)
            // A null title, description or button text is shown as an empty string.
            titleView?.text = mINativeAdData!!.getTitle() ?: ""
            //渲染广告描述
            val descView: TextView? = nativeView?.findViewById(R.id.desc_tv)
            descView?.text = mINativeAdData!!.getDesc() ?: ""

            //渲染点击按钮文字
            val clickBn: Button? = nativeView?.findViewById(R.id.click_bn)
            clickBn?.text = mINativeAdData!!.getClickBnText() ?: ""
            //设置广告可见时交互监听
            mINativeAdData!!.setInteractListener(this)

            // 获取原生广告容器
            val container: NativeAdvanceContainer? = if (nativeView != null)
                nativeView!!.findViewById(R.id.native_ad_container)
            else
                null
            //将广告数据和View绑定
            mINativeAdData!!.bindToView(mActivity, container, listOf(clickBn, imageView))
            // Old content is cleared first so that only this ad view stays in adContainer, and the
            // view leaves the container of an earlier show.
            adContainer.removeAllViews()
            (nativeView?.parent as? ViewGroup)?.removeView(nativeView)
            adContainer.addView(nativeView)
        }
    }

    private fun showImage(showUrl: String, imageView: ImageView?) {
        ImageLoader.getInstance().displayImage(showUrl, imageView)
    }

    override fun onError(errCode: Int, errMsg: String) {
        Log.d(TAG_OPPO_NATIVE, "原生广告展示出错，code: $errCode, msg: $errMsg")
        // Interaction errors take the same onAdFailed path as load errors, with the code turned
        // into a string.
        adLifecycle?.onAdFailed(this, errCode.toString(), errMsg)
    }

    override fun onClick() {
        Log.d(TAG_OPPO_NATIVE, "原生广告被点击")
        adLifecycle?.onAdClick(this)
    }

    override fun onShow() {
        Log.d(TAG_OPPO_NATIVE, "原生广告成功展示")
        adLifecycle?.onAdShow(this)
    }

    override fun getADSourceName() = AD_SOURCE_NAME

}
