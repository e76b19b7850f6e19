// Replacement of the framework core's entry point: it finds the SDK registrations, keeps each
// SDK object and its plugins, and routes the game's calls to the plugins that support them.
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.ym.sdk.base.IPay;
import com.ym.sdk.base.IPlugin;
import com.ym.sdk.base.IUser;
import com.ym.sdk.listener.BaseActivityCallback;
import com.ym.sdk.router.IRegisterRouter;
import com.ym.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

public final class YMSDK {
    private static final String TAG = "YMSDK";
    private static final YMSDK instance = new YMSDK();
    private static final Map<String, Object> sdkObjects = new HashMap<>();

    /** The channel, from the manifest's meta-data "ydk". */
    public static String ydk;

    private final Map<String, List<IPlugin>> plugins = new LinkedHashMap<>();
    private Application application;
    private Activity context;
    private Activity topActivity;
    private BaseActivityCallback activityCallback;
    private Listener listener;

    /** How the game hears of results and reported events. */
    public interface Listener {
        void onResult(int code, String msg);

        void onEvent(String type, String event, String value, String extra);
    }

    private YMSDK() {
    }

    public static YMSDK getInstance() {
        return instance;
    }

    public static Object getSdkObject(String name) {
        return sdkObjects.get(name);
    }

    /** Called by the application: reads the channel and follows the activities. */
    public void initApplication(Application app) {
        application = app;
        Object channel = getMetaData().get("ydk");
        ydk = channel == null ? null : String.valueOf(channel);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
                if (activity == context && activityCallback != null) {
                    activityCallback.onResume();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity == context && activityCallback != null) {
                    activityCallback.onPause();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == topActivity) {
                    topActivity = null;
                }
            }
        });
    }

    public Bundle getMetaData() {
        try {
            Bundle metaData = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /** Called by the game: creates the registered SDKs, highest level first, and inits their plugins. */
    public void init(Activity activity) {
        context = activity;
        List<IRegisterRouter> routers = new ArrayList<>();
        for (IRegisterRouter router : ServiceLoader.load(IRegisterRouter.class, YMSDK.class.getClassLoader())) {
            routers.add(router);
        }
        routers.sort((a, b) -> b.getLevel().compareTo(a.getLevel()));
        plugins.clear();
        for (IRegisterRouter router : routers) {
            Object sdk = create(router.getSdkClass());
            if (sdk == null) {
                continue;
            }
            sdkObjects.put(router.getName(), sdk);
            List<IPlugin> list = new ArrayList<>();
            try {
                JSONObject classes = new JSONObject(router.getPluginClass());
                for (Iterator<String> keys = classes.keys(); keys.hasNext(); ) {
                    Object plugin = create(classes.getString(keys.next()));
                    if (plugin instanceof IPlugin) {
                        list.add((IPlugin) plugin);
                    }
                }
            } catch (JSONException e) {
                LogUtil.e(TAG, "bad plugin list of " + router.getName() + ": " + e.getMessage());
            }
            plugins.put(router.getName(), list);
        }
        for (IPlugin plugin : supporting(IPlugin.class, "init")) {
            plugin.init(activity);
        }
    }

    private static Object create(String className) {
        try {
            Class<?> cls = Class.forName(className);
            try {
                return cls.getMethod("getInstance").invoke(null);
            } catch (NoSuchMethodException e) {
                return cls.getDeclaredConstructor().newInstance();
            }
        } catch (ClassNotFoundException e) {
            LogUtil.i(TAG, "skip " + className + ": not in this app");
        } catch (ReflectiveOperationException e) {
            LogUtil.e(TAG, "cannot create " + className + ": " + e);
        }
        return null;
    }

    private <T extends IPlugin> List<T> supporting(Class<T> type, String method) {
        List<T> found = new ArrayList<>();
        for (List<IPlugin> list : plugins.values()) {
            for (IPlugin plugin : list) {
                if (type.isInstance(plugin) && plugin.isSupportMethod(method)) {
                    found.add(type.cast(plugin));
                }
            }
        }
        return found;
    }

    public Activity getContext() {
        return context;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(BaseActivityCallback callback) {
        activityCallback = callback;
    }

    public void reportEvent(String type, String event, String value, String extra) {
        LogUtil.i(TAG, "reportEvent " + type + " " + event + " " + value + " " + extra);
        if (listener != null) {
            listener.onEvent(type, event, value, extra);
        }
    }

    public void onResult(int code, String msg) {
        LogUtil.i(TAG, "onResult " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void pay(String tag) {
        for (IPay pay : supporting(IPay.class, "pay")) {
            pay.pay(tag);
        }
    }

    public void exit() {
        for (IUser user : supporting(IUser.class, "exit")) {
            user.exit();
        }
    }

    public void moreGame() {
        for (IUser user : supporting(IUser.class, "moreGame")) {
            user.moreGame();
        }
    }

    public void SendEvent(String control, String key, String value) {
        for (IUser user : supporting(IUser.class, "SendEvent")) {
            user.SendEvent(control, key, value);
        }
    }

    public void sendAppMessage(String sdk, String message) {
        List<IPlugin> list = plugins.get(sdk);
        if (list == null) {
            LogUtil.i(TAG, "no SDK named " + sdk + " for message " + message);
            return;
        }
        for (IPlugin plugin : list) {
            plugin.receiveMessage(message);
        }
    }

    /** Finishes the top activity and ends the process. */
    public void exitApp() {
        if (topActivity != null) {
            topActivity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
