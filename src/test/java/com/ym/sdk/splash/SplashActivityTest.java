package com.ym.sdk.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;

import com.ym.game.GameActivity;
import com.ym.sdk.YMSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // mInit is static and so outlives an activity; it is reset to false before every launch so
        // one launch does not carry into the next.
        Field init = BaseSplashActivity.class.getDeclaredField("mInit");
        init.setAccessible(true);
        init.set(null, false);
        YMSDK.getInstance().setListener(new YMSDK.Listener() {
            @Override
            public void onResult(int code, String msg) {
            }

            @Override
            public void onEvent(String type, String event, String value, String extra) {
                // Each event is kept as "event:value", e.g. "PFSG:EDGE", which is what the
                // assertions compare.
                events.add(event + ":" + value);
            }
        });
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idle the main looper so whatever the click posts has run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the last permission request, granting it or not; returns the permissions asked for. */
    private static String[] answerPermissions(SplashActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every permission in the request gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request.requestedPermissions;
    }

    private static void assertStartedGame(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeAndGrantReachesTheGameAndReportsTheFirstStartOnce() throws Exception {
        SplashActivity activity = launch();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        String[] asked = answerPermissions(activity, true);

        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        assertStartedGame(activity);
        // The first start is reported exactly once, with this value.
        assertEquals(Arrays.asList("PFSG:EDGE"), events);

        // A later launch asks for the two fixed permissions only, and reports no first start.
        setUp();
        events.clear();
        activity = launch();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(answerPermissions(activity, true)));
        assertStartedGame(activity);
        assertTrue(events.isEmpty());
    }

    @Test
    public void declineShowsAConfirmWhoseCancelReopensPrivacyAndWhoseConfirmExits() {
        launch();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        click(privacy, AlertDialog.BUTTON_NEGATIVE);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Declining opens a second dialog rather than closing the privacy one.
        assertTrue(confirm != privacy && confirm.isShowing());

        click(confirm, AlertDialog.BUTTON_NEGATIVE);
        AlertDialog reopened = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(reopened != confirm && reopened.isShowing());
        // Neither the decline nor the cancel reports an event.
        assertTrue(events.isEmpty());

        click(reopened, AlertDialog.BUTTON_NEGATIVE);
        // Confirming the exit reports one EXIT event and kills the process; ShadowProcess only
        // records the kill.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("EXIT:"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void refusedPermissionIsReportedAndStillAdvances() {
        SplashActivity activity = launch();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        answerPermissions(activity, false);

        // A refusal is reported with an empty value, and the game still starts.
        assertTrue(events.contains("RequestPermissionsFail:"));
        assertStartedGame(activity);
    }

    @Test
    public void aPermissionErrorStillAdvancesAndGrantedPermissionsAreNotAsked() throws Exception {
        SplashActivity activity = launch();
        // Called straight after launch, without agreeing to the privacy dialog; the error alone
        // still starts the game.
        activity.requestErrorCallback(100, "no permission service");
        assertStartedGame(activity);

        setUp();
        // With all three already granted, agreeing starts the game with no request at all, so the
        // last request is null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = launch();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertStartedGame(activity);
    }
}
