/*
 * Wraps the OPPO GameCenterSDK for the game. init stores the activity and channel, reads the app
 * secret from YMSDK metadata, checks a SharedPreferences switch, reports an init event,
 * initializes GameCenterSDK and registers resume/pause hooks that show or hide the float view in
 * flow mode. pay turns a tag into a price through PayParams, applies the discount set by SendEvent
 * and starts a single pay whose outcome goes back through YMSDK.onResult. Exit picks OPPO's dialog
 * or a local AlertDialog depending on whether init completed and on the channel. init must run
 * first, since it sets the activity, channel and float view the other methods use.
 */
package com.ym.sdk.oppo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.ym.sdk.PayParams;
import com.ym.sdk.YMSDK;
import com.ym.sdk.listener.BaseActivityCallback;
import com.ym.sdk.utils.LogUtil;

import java.util.Random;

import static com.ym.sdk.oppo.Constants.TAG;

/**
 * OPPO 联运 SDK 入口
 *
 */
public class OPPOSDK {
    // 是否是流量模式
    private boolean isFlow = false;
    // 是否初始化了 sdk
    private boolean isInit_OPPOSDK = false;
    // 记录渠道
    public String ydk;
    /**
     * Chooses the branch in customExit: true sends the user to the home screen, false finishes the
     * activity and exits the process; public so callers can switch it.
     */
    public boolean isXMOPPO = true;

    // 支付折扣，10 为不打折
    private int discount = 10;

    /**
     * Delay in milliseconds before login posts doLogin to the main thread.
     */
    private static final int LOGIN_DELAY = 5000;

    // 上下文
    private Activity actcontext;

    /**
     * Type and value strings for the events sent through YMSDK.reportEvent on init and on exit;
     * each event also carries the device model and Android release.
     */
    private static final String REPORT_EVENT_TYPE_SGA = "SGA", // 初始化事件类型
            REPORT_EVENT_TYPE_EXIT = "EXIT", // 退出事件
            REPORT_EVENT_VALUE_INIT = "opposdk_local_ac", // 初始化事件标识
            REPORT_EVENT_VALUE_EXIT = "退出按钮";

    // 流量窗口显示的控件
    private FloatView floatView;

    // 单例
    private static final OPPOSDK instance = new OPPOSDK();

    /**
     * Private so the eagerly created instance below is the only one.
     */
    private OPPOSDK() {
    }

    /**
     * OPPOSDK 对象的静态常量持有单例模式，此方法获取该静态常量
     */
    public static OPPOSDK getInstance() {
        return instance;
    }

    /**
     * 初始化
     *
     * @param activity
     */
    public void init(Activity activity) {
        // These fields are set before the preference check, so floatView, ydk and actcontext exist
        // even when GameCenterSDK init is skipped.
        this.actcontext = activity;
        this.ydk = YMSDK.ydk;
        this.floatView = new FloatView(activity);

        // Bundle.getString gives null when the key is missing, and that null is passed on to
        // GameCenterSDK.init.
        String appSecret = YMSDK.getInstance().getMetaData().getString("oas");
        LogUtil.i(TAG, "AppSecret is: " + appSecret);

        // When the stored switch is off, isInit_OPPOSDK stays false, so dispatchExit uses the
        // local dialog, moreGame does nothing and no lifecycle hooks are registered.
        if (!isDoInit(activity))
            return;

        LogUtil.i(TAG, "初始化 OPPO 联运 SDK");
        reportInitSuccess();
        // 调用初始化接口
        GameCenterSDK.init(appSecret, activity);
        // Set only after GameCenterSDK.init returns; dispatchExit and moreGame depend on it.
        isInit_OPPOSDK = true;

        // 设置生命周期监听
        setActivityListener();
    }

    /**
     * 获取 SP 的键值对，如果键存在且对应的值不为 true，则不初始化 OPPO 联运 SDK
     */
    private boolean isDoInit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // A missing key means init; otherwise Boolean.parseBoolean gives true only for "true" in
        // any letter case, so "TRUE" inits and "yes" does not.
        String value = prefs.getString(SP_KEY_NAME, null);
        boolean isInit = true;
        if (null != value) {
            isInit = Boolean.parseBoolean(value);
        }
        LogUtil.i(TAG, "is init oppo sdk: " + isInit);
        return isInit;
    }

    /**
     * SP 文件名
     */
    private static final String SP_FILE_NAME = "OPPOSDK_SharedPreferences";

    /**
     * SP 的键名
     */
    private static final String SP_KEY_NAME = "OPPOSDK_PR";

    /**
     * 上报游戏初始化事件
     */
    private static void reportInitSuccess() {
        YMSDK.getInstance().reportEvent(
                "AS",
                REPORT_EVENT_TYPE_SGA,
                REPORT_EVENT_VALUE_INIT,
                android.os.Build.MODEL + "_" + android.os.Build.VERSION.RELEASE);
    }

    private static void reportExitGame(){
        YMSDK.getInstance().reportEvent(
                "AS",
                REPORT_EVENT_TYPE_EXIT,
                REPORT_EVENT_VALUE_EXIT,
                android.os.Build.MODEL + "_" + android.os.Build.VERSION.RELEASE);
    }

    /**
     * 延时调用 OPPO 登录，登录成功后获取实名信息
     */
    private void login(final Activity activity) {
        // Channel "99" skips OPPO login entirely.
        if (Constants.YDK_99.equals(ydk))
            return;
        // Posting to the main looper runs doLogin on the UI thread 5 seconds later, whatever
        // thread called login.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
                    @Override
                    public void onSuccess(String resultMsg) {
                        LogUtil.i(TAG, "OPPO 联运 SDK 登录成功");
                        // The verified-identity lookup runs only after a successful login.
                        doGetVerifiedInfo();
                    }

                    @Override
                    public void onFailure(String resultMsg, int resultCode) {
                        LogUtil.i(TAG, "OPPO 联运 SDK 登录失败，" + "errCode = " + resultCode
                                + ", msg = " + resultMsg);
                    }
                });
            }
        }, LOGIN_DELAY);

    }

    /**
     * 设置生命周期监听，主要用于管理流量悬浮窗的展示与隐藏
     */
    private void setActivityListener() {
        try {
            // Both hooks check isFlow on each call, so the float view appears on resume only after
            // jumpLeisureSubject has turned flow mode on.
            YMSDK.getInstance().setActivityCallback(new BaseActivityCallback() {
                @Override
                public void onResume() {
                    if (isFlow) {
                        floatView.show();
                    }
                }

                @Override
                public void onPause() {
                    if (isFlow) {
                        floatView.hide();
                    }
                }
            });
        } catch (Exception e) {
            // A registration failure is reported with result code 2 and the exception message
            // instead of being thrown.
            YMSDK.getInstance().onResult(2, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 流量模式
     */
    public void jumpLeisureSubject() {
        // Set before showing so later onResume calls keep showing the view; nothing here ever
        // resets it. Needs init first, since floatView is created there.
        isFlow = true;

        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameCenterSDK.getInstance().jumpLeisureSubject();
            }
        });
        floatView.show();
    }

    /**
     * 实名认证
     */
    private void doGetVerifiedInfo() {
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    // The result is parsed as an integer and the number is not kept; a non-numeric
                    // result only prints a stack trace, and failures are ignored.
                    Integer.parseInt(resultMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {

            }
        });
    }


    public void pay(String tag) {
        LogUtil.i(TAG, "执行OPPO支付" + tag);
        LogUtil.i(TAG, "discount="+discount);
        // Both stay 0 when a NumberFormatException is caught, so the pay request then goes out
        // with amount 0.
        int amount = 0;
        float price = 0;
        try {
            // Tags longer than three characters drop their first two characters and the rest, as a
            // plain number, becomes the tag used for both price and product name; for example
            // "ab007" becomes "7".
            if(tag.length() > 3){
                int index = Integer.parseInt(tag.substring(2, tag.length())) ;
                tag = ""+index;
                LogUtil.i(TAG, "index=" +index);
                //数值小于1，单位分，大于1，单位元
                price = Integer.parseInt(PayParams.getInstance().getLCCode(tag)) / 100f;
                LogUtil.i(TAG, "price="+price);
                // Below 1 yuan the fen value is kept (price 0.5 gives 50); from 1 yuan up the
                // fraction is dropped, so 6.5 gives 600.
                if(price < 1){
                    amount = (int) (price*100);
                }else{
                    amount = ((int) price) * 100;
                }
                LogUtil.i(TAG, "amount="+amount);
                // Discount is in tenths and the integer divisions floor the result to whole yuan:
                // discount 8 on 600 gives 8*600=4800, /10=480, /100=4, *100=400. At discount 10 a
                // whole-yuan amount is unchanged.
                amount = discount*amount/10/100*100;
                LogUtil.i(TAG, "discount-amount="+amount);
            }else{
                // Short tags are looked up unchanged and get no discount.
                price = Integer.parseInt(PayParams.getInstance().getLCCode(tag))/100f;
                //数值小于1，单位分，大于1，单位元
                if(price < 1){
                    amount = (int) (price*100);
                }else{
                    amount = ((int) price) * 100;
                }
                LogUtil.i(TAG, "amount="+amount);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The order id is the sum of the current milliseconds and a random 0 to 999, because the
        // numeric addition happens before conversion to a string.
        PayInfo payInfo = new PayInfo(
                System.currentTimeMillis() + new Random().nextInt(1000) + "",
                "自定义字段", amount);
        payInfo.setProductDesc("");
        // Uses the tag as rewritten above, so long tags look up the product name by their numeric
        // suffix.
        String goodName = PayParams.getInstance().getProductName(tag);
        payInfo.setUseCachedChannel(true);
        payInfo.setProductName(goodName);
        payInfo.setCallbackUrl("http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url");
        LogUtil.i(TAG, "apple prices: " + amount + " goodname: " + goodName);
        // Success reports result code 6 and failure code 7 through YMSDK.onResult; resultCode 1004
        // only changes the failure message.
        GameCenterSDK.getInstance().doSinglePay(actcontext, payInfo, new SinglePayCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                LogUtil.i(TAG, "支付成功");
                YMSDK.getInstance().onResult(6, "下发道具成功");
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                LogUtil.i(TAG, "支付失败，resultMsg = " + resultMsg + ", resultCode = " + resultCode);
                if (1004 != resultCode) {
                    YMSDK.getInstance().onResult(7, "下发道具失败");
                } else {
                    // 1004为取消支付
                    YMSDK.getInstance().onResult(7, "取消获得道具");
                }
            }

            @Override
            public void onCallCarrierPay(PayInfo paramPayInfo, boolean paramBoolean) {
                LogUtil.i(TAG, "运营商支付");
            }
        });
    }

    // 退出对话框文案
    private static final String EXIT_DIALOG_TITLE = "温馨提示",
            EXIT_DIALOG_MESSAGE = "确认要退出吗？",
            EXIT_DIALOG_CONFIRM = "确认",
            EXIT_DIALOG_CANCEL = "取消";

    /**
     * 调用该接口决定当前让用户退出游戏时所处的页面
     */
    public void dispatchExit() {
        // OPPO's exit dialog is used only when GameCenterSDK was initialized and the channel is
        // not "99"; every other case shows the local dialog.
        if (isInit_OPPOSDK && !Constants.YDK_99.equals(ydk)) {
            oppoExit();
        } else {
            customExit();
        }
    }

    public void SendEvent(String control, String key, String value){
        LogUtil.i(TAG, "执行oppo的SendEvent");
        // Only control "control" with key "Discount" has an effect. A non-numeric value throws
        // NumberFormatException to the caller and leaves discount as it was; value 10 is full
        // price and 8 charges 80 percent on the next long-tag pay. A null control or key throws
        // NullPointerException from the string switch.
        switch (control) {
            case "control":
                switch (key) {
                    case "Discount":
                        discount = Integer.parseInt(value);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示更多游戏
     */
    public void moreGame(){
        // Does nothing before a successful init.
        if (isInit_OPPOSDK)
            GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    /**
     * 调用 OPPO 联运 SDK 的退出弹窗
     */
    private void oppoExit() {
        // Only the exitGame callback is handled; it reports the exit event, opens the home screen
        // in a new task, finishes the activity and ends the process.
        GameCenterSDK.getInstance().onExit(actcontext, new GameExitCallback() {
            @Override
            public void exitGame() {
                LogUtil.i(TAG, "oppo 联运 sdk 退出游戏");
                YMSDK.getInstance().reportEvent(
                        "AS",
                        REPORT_EVENT_TYPE_EXIT,
                        REPORT_EVENT_VALUE_EXIT,
                        android.os.Build.MODEL + "_" + android.os.Build.VERSION.RELEASE);
                //退出时显示主界面
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                actcontext.startActivity(home);
                actcontext.finish();
                System.exit(0);
            }
        });
    }

    /**
     * 弹出一个提示框，给玩家选择，确认退出游戏
     */
    private void customExit() {
        // The dialog is built on YMSDK's context, while the home intent below is started from the
        // activity stored by init.
        AlertDialog.Builder builder = new AlertDialog.Builder(YMSDK.getInstance().getContext());
        builder.setTitle(EXIT_DIALOG_TITLE)
                .setMessage(EXIT_DIALOG_MESSAGE)
                .setPositiveButton(EXIT_DIALOG_CONFIRM, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtil.i(TAG, "自定义退出游戏");
                        reportExitGame();
                        // With isXMOPPO set the process is not ended: NBSDK gets the initSp event
                        // and an exitGame message, then the home screen is shown over the game.
                        if(isXMOPPO){
                            YMSDK.getInstance().SendEvent("NBSDK","", "initSp");
                            YMSDK.getInstance().sendAppMessage("NBSDK", "exitGame");
                            Intent home = new Intent();
                            home.setAction(Intent.ACTION_MAIN);
                            home.addCategory(Intent.CATEGORY_HOME);
                            actcontext.startActivity(home);
                        }else{
                            YMSDK.getInstance().getContext().finish();
                            System.exit(0);
                        }
                    }
                }).setNegativeButton(EXIT_DIALOG_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

}
