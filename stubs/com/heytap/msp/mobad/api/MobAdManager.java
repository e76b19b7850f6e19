// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): it remembers the app id, and an ad
// asked to load before init with an app id, or with an empty position id, fails; any other loads.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public final class MobAdManager {
    public static final String TAG = "MobAdManager";
    /** The code of every failure of the stand-in. */
    public static final int ERROR_CODE = 10000;
    private static final MobAdManager instance = new MobAdManager();
    private String appId;

    private MobAdManager() {
    }

    public static MobAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.i(TAG, "init appId=" + appId + ", debug=" + params.isDebug());
        this.appId = appId;
    }

    /** Why an ad of this position cannot load, or null when it can. */
    public String loadError(String posId) {
        if (appId == null || appId.isEmpty()) {
            return "MobAdManager is not initialised with an app id";
        }
        if (posId == null || posId.isEmpty()) {
            return "empty position id";
        }
        return null;
    }
}
