/*
 * Splash activity base that gates startup behind a privacy-policy prompt and a runtime permission
 * request before handing off to subclass hooks. onCreate first runs requestPermissionBefore, then
 * either shows the privacy prompt or, when the static mInit flag is already set, goes straight to
 * enterSplashStage. Accepting the prompt requests permissions, sends an init message to UMSDK and
 * records the first game start; refusing opens an exit confirmation that can loop back to the
 * prompt. A permission result carrying REQUEST_CODE, or a permission error, ends in
 * enterSplashStage followed by requestPermissionResultCallback; the AndroidGameConfig preferences
 * keep the first-request and first-start flags.
 */
package com.ym.sdk.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ym.privacy.IEnterCallback;
import com.ym.privacy.PUtil;
import com.ym.sdk.YMSDK;
import com.ym.sdk.permission.IPermission;
import com.ym.sdk.permission.PermissionUtil;
import com.ym.sdk.util.NetworkState;
import com.ym.sdk.utils.LogUtil;

public abstract class BaseSplashActivity extends FragmentActivity implements SplashCallback, IPermission {
    private static final String TAG = "allot";
    /**
     * Request code passed to PermissionUtil; requestPermissionResult moves the splash flow on only
     * when a result carries this value.
     */
    private static final int REQUEST_CODE = 100;
    // 首次请求权限
    public static final String IS_FIRST_REQUEST_PERMISSION = "isFirstRequestPermission";
    // 游戏首次进入
    public static final String IS_FIRST_START_GAME = "isFirstStartGame";
    // 游戏首次进入事件
    public static final String PFSG = "PFSG";
    // 请求权限完成后初始化
    private static boolean mInit = false;

    // 游戏配置存储名
    public final static String ANDROID_GAME_CONFIG = "AndroidGameConfig";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestPermissionBefore();
        // mInit is static, so it outlives a single instance of this activity within the process;
        // once set, later onCreate calls skip the privacy prompt and the permission request.
        if (!mInit) {
            showPrivacy();
        } else {
            enterSplashStage();
        }
    }

    @Override
    public void requestPermissionResult(int code, String[] permissions, int grantResults) {
        LogUtil.d(TAG, "requestPermissionResult: " + (grantResults == 1) + ", code: " + code);
        // Cleared for every result, whatever its code, so later launches request the narrower
        // two-permission set in requestPermissions.
        this.getSharedPreferences(ANDROID_GAME_CONFIG, MODE_PRIVATE).edit()
                .putBoolean(IS_FIRST_REQUEST_PERMISSION, false).apply();
        // grantResults is read as a single status where 1 means granted; any other value is
        // reported as a failure event.
        if (grantResults != 1) {
            YMSDK.getInstance().reportEvent("AS", "RequestPermissionsFail", "", "");
        }
        // Results with another code are still recorded and reported above, but they do not move
        // the splash flow on.
        if (code == REQUEST_CODE) {
            enterSplashStage();
            requestPermissionResultCallback(grantResults == 1);
        }
    }

    @Override
    public void requestErrorCallback(int code, String errorMsg) {
        LogUtil.e(TAG, "requestErrorCallback: " + errorMsg);
        // An error still moves on to the splash stage and reports the outcome as not granted, so
        // startup is not blocked.
        enterSplashStage();
        requestPermissionResultCallback(false);
    }

    private void enterSplashStage() {
        // mInit is set after the subclass hook, so later onCreate calls come straight here.
        requestPermissionAfter();
        mInit = true;
    }

    /**
     * 隐私政策弹窗
     */
    private void showPrivacy() {
        PUtil.checkPrivacyPolicy(this, new IEnterCallback() {

            @Override
            public void enter() {
                // The order is: permission request, then the UMSDK init message, then the
                // first-start check.
                requestPermissions();
                YMSDK.getInstance().sendAppMessage("UMSDK", "init");

                playerFirstStartGame(BaseSplashActivity.this);
            }

            @Override
            public void close() {
                // Closing the prompt does not exit directly; defaultExit asks for confirmation
                // first.
                defaultExit();
            }

        });
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Defaults to true when the key has never been written, which is the case on the first
        // launch.
        boolean firstRequestPermission = getSharedPreferences(ANDROID_GAME_CONFIG, MODE_PRIVATE).getBoolean(IS_FIRST_REQUEST_PERMISSION, true);
        if (firstRequestPermission) {
            // On the first request no array is passed, so PermissionUtil's own permission set is
            // used.
            PermissionUtil.requestPermission(this, REQUEST_CODE, this);
        } else {
            PermissionUtil.requestPermission(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE, this);
        }
    }

    /**
     * 隐私弹窗拒绝后的默认退出方案
     */
    private void defaultExit() {
        // The dialog is built on YMSDK's top activity rather than on this instance.
        AlertDialog.Builder builder = new AlertDialog.Builder(YMSDK.getInstance().getTopActivity());

        builder.setTitle("温馨提示");
        builder.setMessage("不同意隐私政策将无法进行游戏，是否确认?");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                YMSDK.getInstance().reportEvent("AS", "EXIT", "退出按钮", Build.MODEL + "_" + Build.VERSION.RELEASE);
                YMSDK.getInstance().exitApp();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel reopens the privacy prompt, so the user moves between the two dialogs
                // until one path is accepted.
                showPrivacy();
            }
        });

        AlertDialog alertDialog = builder.create();
        // Touching outside the dialog does not dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 首次进入游戏统计
     */
    private void playerFirstStartGame(Context context) {
        SharedPreferences config = context.getSharedPreferences(BaseSplashActivity.ANDROID_GAME_CONFIG, Context.MODE_PRIVATE);

        boolean firstStartGame = config.getBoolean(IS_FIRST_START_GAME, true);
        if (firstStartGame) {
            // The flag is cleared before the hook runs, so the first-start event fires once per
            // stored preference file.
            config.edit().putBoolean(IS_FIRST_START_GAME, false).apply();
            onPlayerFirstStartGame();
        }
    }

    /**
     * Overridable hook; by default it reports PFSG with a network label and the device model
     * joined to the OS release.
     */
    protected void onPlayerFirstStartGame() {
        int networkState = NetworkState.getNetworkState(this);
        LogUtil.d(TAG, "统计第一次进入游戏，网络状态：" + networkState);

        // -1 表示无网络，1 表示 WIFI，其余均视为移动网络
        String netType = "";
        // For example, state 1 gives WIFI, 0 or 2 give EDGE, and -1 leaves netType empty.
        if (networkState == 1) {
            netType = "WIFI";
        } else if (networkState != -1) {
            netType = "EDGE";
        }
        YMSDK.getInstance().reportEvent("AS", PFSG, netType,  Build.MODEL + "_" + Build.VERSION.RELEASE);
    }

}
