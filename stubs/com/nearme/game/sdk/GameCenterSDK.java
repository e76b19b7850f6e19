// Stand-in for the OPPO game-center SDK: sign-in and billing are services that are not rebuilt.
// Sign-in fails, pay answers unpaid unless a test sets the next answer, the exit dialog is a plain
// AlertDialog and the leisure page is only logged.
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public final class GameCenterSDK {
    public static final String TAG = "GameCenterSDK";
    /** The failure code of an unpaid order. */
    public static final int UNPAID = 1010;
    private static final GameCenterSDK instance = new GameCenterSDK();

    private boolean nextPayPaid;
    private int nextPayCode = UNPAID;
    private PayInfo lastPayInfo;

    private GameCenterSDK() {
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public static void init(String appSecret, Context context) {
        Log.i(TAG, "init with secret " + appSecret);
    }

    public void doLogin(Activity activity, ApiCallback callback) {
        callback.onFailure("sign-in is not available here", 1012);
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        callback.onFailure("sign-in is not available here", 1012);
    }

    /** Only a test's own call sets how the next pay answers; after it, pay answers unpaid again. */
    public void setNextPayAnswer(boolean paid, int failureCode) {
        nextPayPaid = paid;
        nextPayCode = failureCode;
    }

    /** The last order asked for, or null. */
    public PayInfo getLastPayInfo() {
        return lastPayInfo;
    }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        Log.i(TAG, "pay " + payInfo);
        lastPayInfo = payInfo;
        boolean paid = nextPayPaid;
        int code = nextPayCode;
        setNextPayAnswer(false, UNPAID);
        if (paid) {
            callback.onSuccess("paid");
        } else {
            callback.onFailure(code == 1004 ? "cancelled" : "unpaid", code);
        }
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.exitGame())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject: open the game-center leisure page");
    }
}
