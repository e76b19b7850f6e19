/*
 * Robolectric tests of the OPPO ad classes used by the ad control. Each ad is initialised with one
 * AdLifecycle that records event names into heard, then loaded and shown into a container. The
 * tests compare the recorded events and the views the ad leaves. setUp resets the static CMYSDK
 * channel values and OPPOBaseNative.isNative, and runs OPPOInit after the app id is set, since
 * this state is shared by every test in the process.
 */
package com.xm.newcmysdk.ad.oppo

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.xm.cmycontrol.AppIdParameter
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IBaseAd
import com.xm.newcmysdk.init.OPPOInit
import com.xm.oppoad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class OPPOAdsTest {
    /**
     * Each lifecycle call appends its name; failures add their code, so a null code shows as
     * failed null.
     */
    private val heard = mutableListOf<String>()
    private val lifecycle = object : AdLifecycle {
        override fun onAdReady(ad: IBaseAd) { heard += "ready" }
        override fun onAdShow(ad: IBaseAd) { heard += "show" }
        override fun onAdClick(ad: IBaseAd) { heard += "click" }
        override fun onAdClose(ad: IBaseAd) { heard += "close" }
        override fun onAdFailed(ad: IBaseAd, code: String, msg: String) { heard += "failed $code" }
        override fun rewardFailed(ad: IBaseAd) { heard += "rewardFailed" }
        override fun getReward(ad: IBaseAd) { heard += "reward" }
    }
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity)
        // The container gets a parent because the interstitial hides the container's parent view.
        activity.setContentView(FrameLayout(activity).apply { addView(container) })
        CMYSDK.setAppIdParameter(AppIdParameter("oppo-app"))
        CMYSDK.ydk = null
        CMYSDK.cp = null
        OPPOInit().init(activity)
        // A static flag, reset so every test sees OPPOBaseNative in the same starting state.
        OPPOBaseNative.isNative = true
    }

    /**
     * The finger overlay is added as a separate window, so it is counted among the window
     * manager's views by its R.id.iv_finger image.
     */
    private fun fingerOverlays() = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        .count { it.findViewById<View>(R.id.iv_finger) != null }

    @Test
    fun initPassesTheOppoAppIdOfTheAdControlAndAdsFailWithoutOne() {
        CMYSDK.setAppIdParameter(null)
        OPPOInit().init(activity)
        // OPPOInit runs again with no app id; the banner then fails with code 10000 and adds
        // nothing.
        OPPOBanner().apply { init(activity, lifecycle, "b1") }.showAd(container)
        assertEquals(listOf("failed 10000"), heard)
        assertEquals(0, container.childCount)
    }

    @Test
    fun bannerIsAddedToTheContainerWhenReady() {
        val banner = OPPOBanner()
        banner.init(activity, lifecycle, "b1")
        // showAd without loadAd still reports ready before show.
        banner.showAd(container)
        assertEquals(1, container.childCount)
        banner.onAdClick()
        banner.onAdClose()
        assertEquals(listOf("ready", "show", "click", "close"), heard)
    }

    @Test
    fun nativeAdRendersItsDataIntoTheLayoutInTheContainer() {
        val ad = OPPONativeAd()
        ad.init(activity, lifecycle, "n1")
        ad.loadAd()
        ad.showAd(container)
        val view = container.getChildAt(0)
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        // Title and description are built from the position id n1.
        assertEquals(listOf("广告 n1", "广告位 n1 的原生广告", "查看详情"), listOf(R.id.title_tv, R.id.desc_tv, R.id.click_bn).map(::text))
        view.findViewById<Button>(R.id.click_bn)!!.performClick()
        assertEquals(listOf("ready", "show", "click"), heard)

        val other = FrameLayout(activity)
        // Showing the same ad in another container moves its view there, leaving the first
        // container empty.
        ad.showAd(other)
        assertEquals(listOf(0, 1), listOf(container.childCount, other.childCount))
    }

    @Test
    fun interstitialHidesTheContainerParentAndShowsTheFingerOverlayOnlyForChannel99() {
        CMYSDK.ydk = "99"
        CMYSDK.cp = "100"
        val ad = OPPOInterstitialAd()
        ad.init(activity, lifecycle, "i1")
        // 500 rounds check that each click removes its overlay, so overlays do not pile up over
        // repeated shows.
        repeat(500) {
            ad.loadAd()
            ad.showAd(container)
            assertEquals(View.GONE, (container.parent as View).visibility)
            assertEquals(1, fingerOverlays())
            ad.onAdClick()
            assertEquals(0, fingerOverlays())
        }
        assertEquals(List(500) { listOf("ready", "show", "click") }.flatten(), heard)

        // With ydk 1 the same ad shows no overlay.
        CMYSDK.ydk = "1"
        ad.loadAd()
        ad.showAd(container)
        assertEquals(0, fingerOverlays())
    }

    @Test
    fun nativeAndInterstitialTakeTurnsOnlyWithAnInterstitialId() {
        val both = OPPOBaseNative()
        // n1_i1 holds the native id before the underscore and the interstitial id after it; loads
        // alternate n1, i1, n1, and getPosId tells which one was shown.
        both.init(activity, lifecycle, "n1_i1")
        val shown = (1..3).map { both.loadAd(); both.showAd(container); both.getPosId() }
        assertEquals(listOf("n1", "i1", "n1"), shown)

        val nativeOnly = OPPOBaseNative()
        // With nothing after the underscore every turn stays native.
        nativeOnly.init(activity, lifecycle, "n2_")
        val shownNative = (1..2).map { nativeOnly.loadAd(); nativeOnly.showAd(container); nativeOnly.getPosId() }
        assertEquals(listOf("n2", "n2"), shownNative)
    }

    @Test
    fun fullScreenVideoLoadsShowsAndFailsWithoutAPosition() {
        val ad = OPPOFullScreenVideo()
        ad.init(activity, lifecycle, "f1")
        ad.loadAd()
        ad.showAd()
        ad.onAdClose()
        val empty = OPPOFullScreenVideo()
        // An empty position id fails with 10000 on loadAd, before any ready.
        empty.init(activity, lifecycle, "")
        empty.loadAd()
        assertEquals(listOf("ready", "show", "close", "failed 10000"), heard)
    }

    @Test
    fun rewardVideoRewardsAFullPlayAndFailsAnEarlyCloseOrAPlayError() {
        val ad = OPPORewardVideo()
        ad.init(activity, lifecycle, "r1")
        ad.loadAd()
        ad.showAd()
        ad.onReward()
        ad.onVideoPlayComplete()
        // A reward and a completed play followed by a close at 30 give reward then close.
        ad.onVideoPlayClose(30)
        assertEquals(listOf("ready", "show", "reward", "close"), heard)

        heard.clear()
        ad.loadAd()
        ad.showAd()
        // A close at 3 without a completed play gives rewardFailed before close, and a play error
        // gives a failure with a null code followed by another rewardFailed.
        ad.onVideoPlayClose(3)
        ad.onVideoPlayError("decoder")
        assertEquals(listOf("ready", "show", "rewardFailed", "close", "failed null", "rewardFailed"), heard)
    }

    @Test
    fun splashIsLandscapeForAnyLandscapeOrientationAndShowsTheAppNameAndVersion() {
        // The splash adds a TextView as the last child of the content view; its first word names
        // the orientation used and the next lines the app name and version.
        fun splashText(orientation: Int): String {
            activity.requestedOrientation = orientation
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            OPPOSplashAd().apply { init(activity, lifecycle, "s1") }.showAd(activity, container)
            return (content.getChildAt(content.childCount - 1) as TextView).text.toString()
        }
        assertEquals("portrait splash ad\nOppoAd\n1.2.1", splashText(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
        assertTrue(splashText(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE).startsWith("landscape"))
        assertTrue(splashText(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).startsWith("landscape"))
        // The splash reports only show each time, with no ready.
        assertEquals(listOf("show", "show", "show"), heard)
    }
}
