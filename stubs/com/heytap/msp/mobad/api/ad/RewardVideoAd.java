// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): loading answers success or failed,
// showing a loaded ad starts the play. Completion, reward, clicks and closes come through the
// listener.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        String error = MobAdManager.getInstance().loadError(posId);
        ready = error == null;
        if (ready) {
            listener.onAdSuccess();
        } else {
            listener.onAdFailed(MobAdManager.ERROR_CODE, error);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            ready = false;
            listener.onVideoPlayStart();
        } else {
            listener.onAdFailed(MobAdManager.ERROR_CODE, "ad not loaded");
        }
    }
}
