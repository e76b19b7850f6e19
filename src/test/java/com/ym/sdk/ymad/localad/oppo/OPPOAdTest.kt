/*
 * Exercises OPPOAd and its splash and reward-video classes under Robolectric. Every callback and
 * reward statistic goes into one ordered list, so each test can assert the exact sequence. Splash
 * statistics are read back from the log under SmallProgramMain.TAG instead. Each test gets a fresh
 * activity and an OPPOAd initialised with app id "oppo-app".
 */
package com.ym.sdk.ymad.localad.oppo

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.xm.cmycontrol.callback.SplashCallBack
import com.xm.smallprograminterface.SmallProgramMain
import com.ym.sdk.ymad.callback.LocalRewardCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OPPOAdTest {
    /**
     * Both callbacks below append here in call order, and tests clear it to ignore earlier events.
     */
    private val heard = mutableListOf<String>()
    private val splashCallBack = object : SplashCallBack {
        override fun onAdFailed() { heard += "failed" }
        override fun onAdClose() { heard += "close" }
        override fun onAdShow() { heard += "show" }
    }
    private val rewardCallback = object : LocalRewardCallback {
        override fun rewardFailed() { heard += "rewardFailed" }
        override fun getReward() { heard += "reward" }
        // Only event and value are recorded, as in "onload oppo_RewardVideo"; source and id are
        // dropped.
        override fun adStatistics(source: String, event: String, id: String, value: String) { heard += "$event $value" }
    }
    private lateinit var activity: Activity
    private val ad = OPPOAd()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.init(activity, "oppo-app")
    }

    private fun content() = activity.findViewById<ViewGroup>(android.R.id.content)!!

    /**
     * The first test compares each message's third and fourth words, as in "onshow s1_splash".
     */
    private fun statistics() = ShadowLog.getLogsForTag(SmallProgramMain.TAG).map { it.msg }

    @Test
    fun splashShowsWithPositionTitleAndDescriptionAndReportsItsEvents() {
        ad.showSplash(activity, FrameLayout(activity), splashCallBack, "s1", "My Game", "Best game")
        // The activity is not landscape here, so the content's first child reads portrait, then
        // title, then description, one per line.
        assertEquals("portrait splash ad\nMy Game\nBest game", (content().getChildAt(0) as TextView).text.toString())

        val splash = OPPOSplashAd()
        // Landscape is requested before init, so the second splash, added after the first at index
        // 1, reads landscape.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        splash.init(activity, splashCallBack, "s2", "t", "d")
        assertTrue((content().getChildAt(1) as TextView).text.startsWith("landscape"))
        splash.onAdDismissed()
        // There is one show per splash, then a close from onAdDismissed.
        assertEquals(listOf("show", "show", "close"), heard)
        assertEquals(listOf("onshow s1_splash", "onshow s2_splash", "closed s2_splash"),
            statistics().map { it.split(" ").let { w -> "${w[2]} ${w[3]}" } })
    }

    @Test
    fun splashWithTooFewParamsBuildsNothingAndAFailureReachesTheCallback() {
        // Position id, title and description are all required: one or two trailing values, or
        // none, each give one failure and add no view.
        ad.showSplash(activity, FrameLayout(activity), splashCallBack, "s1")
        ad.showSplash(activity, FrameLayout(activity), splashCallBack, "s1", "t")
        ad.showSplash(activity, FrameLayout(activity), splashCallBack)
        assertEquals(0, content().childCount)
        assertEquals(listOf("failed", "failed", "failed"), heard)

        heard.clear()
        // Even with all three present, an empty position id fails once.
        ad.showSplash(activity, FrameLayout(activity), splashCallBack, "", "t", "d")
        assertEquals(listOf("failed"), heard)
    }

    @Test
    fun rewardVideoLoadsShowsAndRewards() {
        ad.initRewardVideo(activity, "r1")
        ad.showRewardVideo(rewardCallback)
        assertEquals(listOf("onload oppo_RewardVideo", "oncall oppo_RewardVideo", "onshow oppo_RewardVideo"), heard)

        val video = OPPORewardVideoAd()
        video.init(activity, "r2")
        video.load(rewardCallback)
        heard.clear()
        video.onReward()
        video.onVideoPlayComplete()
        video.onVideoPlayClose(30)
        // Once onReward has run, neither completion nor the close at 30 adds a failure or a closed
        // statistic.
        assertEquals(listOf("reward"), heard)
    }

    @Test
    fun rewardVideoFailsOnAnEarlyCloseAndOnALoadFailure() {
        val video = OPPORewardVideoAd()
        video.init(activity, "r1")
        video.load(rewardCallback)
        heard.clear()
        // A close at 3 with no reward gives rewardFailed, then the closed statistic.
        video.onVideoPlayClose(3)
        assertEquals(listOf("rewardFailed", "closed oppo_RewardVideo"), heard)

        heard.clear()
        ad.initRewardVideo(activity, "")
        ad.showRewardVideo(rewardCallback)
        // An empty position id makes the load fail: rewardFailed comes first, then an RR statistic
        // carrying the failure code 10000.
        assertEquals(listOf("rewardFailed", "RR 10000"), heard)
    }
}
