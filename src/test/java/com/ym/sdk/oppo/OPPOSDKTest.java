/*
 * Robolectric tests of YMSDK's OPPO channel, driven through GameActivity and YMSDK calls. The
 * setUp listener collects results as code:msg and event names. The GameCenterSDK singleton keeps
 * the last pay request and logs each call under its tag, which the tests read to see what reached
 * the game center. OPPOSDK's singleton fields are set back by reflection before each test. A
 * "false" preference under OPPOSDK_PR turns off the game-center init that the exit and more-games
 * paths depend on.
 */
package com.ym.sdk.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.nearme.game.sdk.GameCenterSDK;
import com.ym.game.GameActivity;
import com.ym.sdk.YMSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OPPOSDKTest {
    private final List<String> results = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final GameCenterSDK gameCenter = GameCenterSDK.getInstance();

    @Before
    public void setUp() throws Exception {
        // OPPOSDK is a process-wide singleton: give each test a fresh one.
        set("isInit_OPPOSDK", false);
        set("isFlow", false);
        set("discount", 10);
        YMSDK.getInstance().setListener(new YMSDK.Listener() {
            @Override
            public void onResult(int code, String msg) {
                results.add(code + ":" + msg);
            }

            @Override
            public void onEvent(String type, String event, String value, String extra) {
                events.add(event);
            }
        });
    }

    /**
     * Writes a private field of the OPPOSDK singleton by name; a renamed field makes
     * getDeclaredField throw and every test fail in setUp.
     */
    private static void set(String field, Object value) throws Exception {
        Field f = OPPOSDK.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(OPPOSDK.getInstance(), value);
    }

    /**
     * commit writes synchronously, so the value is stored before the game activity starts and
     * reads it.
     */
    private static void skipGameCenterInit() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("OPPOSDK_SharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("OPPOSDK_PR", "false").commit();
    }

    private static ActivityController<GameActivity> startGame() {
        return Robolectric.buildActivity(GameActivity.class).setup();
    }

    /**
     * Counts GameCenterSDK log lines beginning with jumpLeisureSubject, one for each time the
     * leisure page was asked for.
     */
    private static int leisurePageOpened() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GameCenterSDK.TAG)) {
            count += item.msg.startsWith("jumpLeisureSubject") ? 1 : 0;
        }
        return count;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameStartInitsTheGameCenterWithTheManifestSecret() {
        startGame();

        // SGA is reported by the init; the first game-center log line names the secret read from
        // the manifest.
        assertTrue(events.contains("SGA"));
        assertEquals("init with secret oppo-app-secret", ShadowLog.getLogsForTag(GameCenterSDK.TAG).get(0).msg);
    }

    @Test
    public void falseInPreferencesSkipsTheGameCenterInit() {
        skipGameCenterInit();
        startGame();

        assertFalse(events.contains("SGA"));
        assertTrue(ShadowLog.getLogsForTag(GameCenterSDK.TAG).isEmpty());
    }

    @Test
    public void payAsksForThePayPointAmountAndReportsUnpaid() {
        startGame();
        YMSDK.getInstance().pay("1");

        // With the default answer the pay isn't completed and the listener gets result 7 with
        // 下发道具失败.
        assertEquals(600, gameCenter.getLastPayInfo().getAmount());
        assertEquals("六元礼包", gameCenter.getLastPayInfo().getProductName());
        assertEquals("7:下发道具失败", results.get(0));
    }

    @Test
    public void payRoundsAboveOneYuanToWholeYuanAndKeepsFenBelow() {
        startGame();
        // Per the test name, amounts above one yuan round to whole yuan while smaller ones stay in
        // fen: pay point 2 asks for 600 and pay point 3 for 50.
        YMSDK.getInstance().pay("2");
        assertEquals(600, gameCenter.getLastPayInfo().getAmount());
        YMSDK.getInstance().pay("3");
        assertEquals(50, gameCenter.getLastPayInfo().getAmount());
    }

    @Test
    public void discountAppliesToLongTagsByTheirIndex() {
        startGame();
        // A control event named Discount with value 8 replaces the 10 set in setUp.
        YMSDK.getInstance().SendEvent("control", "Discount", "8");

        // The long tag LC002 is discounted to 400 and named 钻石礼包, while the short tag 1 still asks
        // for 600.
        YMSDK.getInstance().pay("LC002");
        assertEquals(400, gameCenter.getLastPayInfo().getAmount());
        assertEquals("钻石礼包", gameCenter.getLastPayInfo().getProductName());
        YMSDK.getInstance().pay("1");
        assertEquals(600, gameCenter.getLastPayInfo().getAmount());
    }

    @Test
    public void paidAndCancelledPaysReportTheirResults() {
        startGame();
        // Each answer applies to the next pay: success gives result 6, a cancel with code 1004
        // gives result 7 with its own message.
        gameCenter.setNextPayAnswer(true, 0);
        YMSDK.getInstance().pay("1");
        gameCenter.setNextPayAnswer(false, 1004);
        YMSDK.getInstance().pay("1");

        assertEquals("6:下发道具成功", results.get(0));
        assertEquals("7:取消获得道具", results.get(1));
    }

    @Test
    public void backPressShowsTheGameCenterExitDialog() {
        GameActivity game = startGame().get();
        game.onBackPressed();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the game center initialised, back shows its exit dialog.
        assertEquals("退出游戏？", shadowOf(dialog).getMessage());
    }

    @Test
    public void channel99ExitsThroughItsOwnConfirmToTheHomeScreen() {
        // ydk 99 swaps the game-center dialog for the app's own confirm, whose negative button
        // only dismisses it.
        YMSDK.ydk = "99";
        GameActivity game = startGame().get();
        game.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要退出吗？", shadowOf(confirm).getMessage());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertFalse(events.contains("EXIT"));

        game.onBackPressed();
        // The positive button reports EXIT and sends the player to the home screen with a HOME
        // intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(events.contains("EXIT"));
        Intent home = shadowOf(game).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void withoutInitExitUsesTheOwnConfirmAndMoreGamesDoesNothing() {
        // Without the init, back shows the own confirm and moreGame opens nothing.
        skipGameCenterInit();
        startGame().get().onBackPressed();
        assertEquals("确认要退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        YMSDK.getInstance().moreGame();
        assertEquals(0, leisurePageOpened());
    }

    @Test
    public void moreGamesOpensTheLeisurePage() {
        startGame();
        YMSDK.getInstance().moreGame();
        assertEquals(1, leisurePageOpened());
    }

    @Test
    public void flowModeFloatViewOpensTheLeisurePageAndFollowsPauseAndResume() {
        ActivityController<GameActivity> game = startGame();
        // Calling jumpLeisureSubject directly adds a FloatView as the last child of the content
        // view; the test expects one leisure-page log after clicking it, and pause and resume to
        // hide and show it.
        OPPOSDK.getInstance().jumpLeisureSubject();
        ViewGroup content = game.get().findViewById(android.R.id.content);
        View floatView = content.getChildAt(content.getChildCount() - 1);
        assertTrue(floatView instanceof FloatView);
        assertEquals(View.VISIBLE, floatView.getVisibility());

        floatView.performClick();
        assertEquals(1, leisurePageOpened());
        game.pause();
        assertEquals(View.GONE, floatView.getVisibility());
        game.resume();
        assertEquals(View.VISIBLE, floatView.getVisibility());
    }
}
