/*
 * Shows the privacy dialog until the player agrees once: agreement is kept as a boolean in the
 * "privacy" preferences, and once set, later checks call enter with no dialog. The dialog can't be
 * cancelled, so a button must be picked; declining calls close and stores nothing, so the dialog
 * returns next time.
 */
package com.ym.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The privacy dialog, shown until the player agrees once.
 */
public final class PUtil {
    private static final String SP_FILE_NAME = "privacy";
    private static final String SP_KEY_AGREED = "agreed";

    private PUtil() {
    }

    public static void checkPrivacyPolicy(Activity activity, final IEnterCallback callback) {
        final SharedPreferences prefs = activity.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(SP_KEY_AGREED, false)) {
            callback.enter();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请您阅读并同意用户协议与隐私政策：为提供游戏服务，我们会收集设备信息与网络状态，"
                        + "并申请电话与存储权限。同意后方可进入游戏。")
                .setPositiveButton("同意", (d, which) -> {
                    // apply updates the in-memory preferences at once, so a check right after
                    // enter already sees true.
                    prefs.edit().putBoolean(SP_KEY_AGREED, true).apply();
                    callback.enter();
                })
                .setNegativeButton("不同意", (d, which) -> callback.close())
                .setCancelable(false)
                .create();
        dialog.show();
    }
}
