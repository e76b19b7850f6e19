/*
 * Four Robolectric tests each drive one part of the app end to end and print what happens instead
 * of asserting. The first launches the splash, answers the privacy dialog and the permission
 * request, then pays and presses back in the game. The second runs each ad-control ad class
 * through init, load and show. The third uses the ymad splash and reward ad. The fourth feeds a
 * written manifest directory through the cloud-config providers and registry. The @Before step
 * sends the Android log to standard output, so log lines and println lines share one stream.
 */
package com.xm.oppoad.example

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.FrameLayout
import com.heytap.log.Logger
import com.heytap.nearx.cloudconfig.CloudConfig
import com.heytap.nearx.cloudconfig.bean.ConfigStatus
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.PluginInfo
import com.heytap.nearx.cloudconfig.bean.QueryParams
import com.heytap.nearx.cloudconfig.bean.TapManifest
import com.heytap.nearx.cloudconfig.file.FileConfigRegistry
import com.heytap.nearx.cloudconfig.file.ManifestFileProvider
import com.xm.cmycontrol.AppIdParameter
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IBaseAd
import com.xm.cmycontrol.callback.SplashCallBack
import com.xm.newcmysdk.ad.oppo.OPPOBanner
import com.xm.newcmysdk.ad.oppo.OPPOBaseNative
import com.xm.newcmysdk.ad.oppo.OPPOFullScreenVideo
import com.xm.newcmysdk.ad.oppo.OPPONativeAd
import com.xm.newcmysdk.ad.oppo.OPPORewardVideo
import com.xm.newcmysdk.ad.oppo.OPPOSplashAd
import com.xm.newcmysdk.init.OPPOInit
import com.ym.game.GameActivity
import com.ym.sdk.YMSDK
import com.ym.sdk.splash.SplashActivity
import com.ym.sdk.ymad.callback.LocalRewardCallback
import com.ym.sdk.ymad.localad.oppo.OPPOAd
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.nio.file.Files

/**
 * Runs the app under Robolectric and plays the hosts the project has no code for: the player,
 * the CMY ad control, the ymad ad module and the cloud-config engine. Start it with
 * `mvn test -Dtest=Example`; it prints the log.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Before
    fun printLog() {
        ShadowLog.stream = System.out
    }

    /**
     * Runs the tasks queued on the main looper now, so work the app posted after a click has
     * happened before the test reads its result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun app() {
        YMSDK.getInstance().setListener(object : YMSDK.Listener {
            override fun onResult(code: Int, msg: String) = println("game: result $code $msg")
            override fun onEvent(type: String, event: String, value: String, extra: String) =
                println("game: event $event $value")
        })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("player: agrees to the privacy policy")
        // The positive button of the privacy dialog stores the agreement and calls enter, which
        // lets the splash go on to ask for permissions.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val request = shadowOf(splash).lastRequestedPermission
        println("player: grants ${request.requestedPermissions.joinToString()}")
        // The shadow only records the request, so the test answers it itself with every entry
        // granted; three asked permissions give an array of three PERMISSION_GRANTED values, after
        // which SplashActivity starts GameActivity and finishes.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val game = Robolectric.buildActivity(GameActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        println("player: buys pay point 1")
        YMSDK.getInstance().pay("1")
        println("player: presses back")
        game.onBackPressed()
        println("exit dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun adControl() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        // The container gets its own parent because OPPOAdsTest shows the interstitial hiding the
        // container's parent.
        activity.setContentView(FrameLayout(activity).apply { addView(container) })
        // Set before OPPOInit reads it; OPPOAdsTest shows that without an app id every ad fails
        // with code 10000.
        CMYSDK.setAppIdParameter(AppIdParameter("oppo-app"))
        CMYSDK.ydk = "99"
        CMYSDK.cp = "50"
        OPPOInit().init(activity)
        val lifecycle = object : AdLifecycle {
            private fun say(ad: IBaseAd, what: String) = println("ad control: ${ad.javaClass.simpleName} ${ad.getPosId()} $what")
            override fun onAdReady(ad: IBaseAd) = say(ad, "ready")
            override fun onAdShow(ad: IBaseAd) = say(ad, "shown")
            override fun onAdClick(ad: IBaseAd) = say(ad, "clicked")
            override fun onAdClose(ad: IBaseAd) = say(ad, "closed")
            override fun onAdFailed(ad: IBaseAd, code: String, msg: String) = say(ad, "failed $code $msg")
            override fun rewardFailed(ad: IBaseAd) = say(ad, "reward failed")
            override fun getReward(ad: IBaseAd) = say(ad, "reward")
        }
        OPPOBanner().run { init(activity, lifecycle, "banner-1"); loadAd(); showAd(container) }
        OPPONativeAd().run { init(activity, lifecycle, "native-1"); loadAd(); showAd(container) }
        OPPOBaseNative().run {
            // The id before the underscore is the native position and the one after it the
            // interstitial position, so the two rounds show native-2 and then insert-2, the
            // alternation OPPOAdsTest checks.
            init(activity, lifecycle, "native-2_insert-2")
            repeat(2) { loadAd(); showAd(container) }
        }
        OPPOFullScreenVideo().run { init(activity, lifecycle, "full-1"); loadAd(); showAd() }
        // A reward, a completed play and a close at 30 give reward then closed; OPPOAdsTest shows
        // an early close at 3 giving reward failed instead.
        OPPORewardVideo().run { init(activity, lifecycle, "reward-1"); loadAd(); showAd(); onReward(); onVideoPlayComplete(); onVideoPlayClose(30) }
        OPPOSplashAd().run { init(activity, lifecycle, "splash-1"); loadAd(); showAd(activity, container) }
    }

    @Test
    fun adModule() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = OPPOAd()
        ad.init(activity, "oppo-app")
        ad.showSplash(activity, FrameLayout(activity), object : SplashCallBack {
            override fun onAdFailed() = println("ad module: splash failed")
            override fun onAdClose() = println("ad module: splash closed")
            override fun onAdShow() = println("ad module: splash shown")
        }, "splash-1", "My Game", "The best game")
        ad.initRewardVideo(activity, "reward-1")
        ad.showRewardVideo(object : LocalRewardCallback {
            override fun rewardFailed() = println("ad module: reward failed")
            override fun getReward() = println("ad module: reward")
            override fun adStatistics(source: String, event: String, id: String, value: String) =
                println("ad module: statistics $source $event $id $value")
        })
    }

    @Test
    fun cloudConfigEngine() {
        val dir = Files.createTempDirectory("config").toFile()
        // Arguments are artifact id, version, plugin list, extra info, ready flag and type; the
        // plugin has no path yet.
        val manifest = TapManifest("plugins", 1, listOf(PluginInfo("libgame")), null, false, 0)
        // Stored as encoded bytes under the file name TapManifest, where ManifestFileProvider
        // reads it.
        File(dir, "TapManifest").writeBytes(TapManifest.ADAPTER.encode(manifest))
        File(dir, "libgame.so").writeText("plugin")
        // READY status, which CloudConfigFileTest shows makes a provider tell a listener as soon
        // as one is set.
        val provider = ManifestFileProvider(ConfigTrace("plugins", dir.path, status = ConfigStatus.READY))
        // single() needs exactly one manifest; a missing directory or an empty manifest file still
        // gives one default TapManifest.
        provider.loadManifests(QueryParams()).single().pluginList.forEach {
            println("engine: plugin ${it.pluginName} at ${it.path}")
        }
        val registry = FileConfigRegistry(CloudConfig(), Logger())
        // The listener is registered for the config id before the provider, so register can tell
        // it the directory at once.
        registry.registerFileListener("plugins") { println("engine: config plugins now in $it") }
        registry.register(provider)
        // The registry tells a config's listener once per distinct file, as CloudConfigFileTest
        // checks, so this change of the same directory is expected to print nothing new.
        provider.onConfigChanged("plugins", ConfigStatus.UPDATED, "game")
    }
}
