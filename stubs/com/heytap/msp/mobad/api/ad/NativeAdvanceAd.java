// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): loading answers one valid ad data item
// (title, description, button text and images of the framework's own drawables) or a failure.
// Binding makes the given views report clicks and reports the ad shown.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd {
    private static final INativeAdFile IMAGE = () -> "drawable://" + android.R.drawable.ic_menu_gallery;
    private final String posId;
    private final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Activity activity, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        String error = MobAdManager.getInstance().loadError(posId);
        if (error != null) {
            listener.onAdFailed(MobAdManager.ERROR_CODE, error);
        } else {
            listener.onAdSuccess(Collections.singletonList(new Data(posId)));
        }
    }

    private static final class Data implements INativeAdvanceData {
        private final String posId;
        private INativeAdvanceInteractListener listener;

        Data(String posId) {
            this.posId = posId;
        }

        @Override
        public boolean isAdValid() {
            return true;
        }

        @Override
        public String getTitle() {
            return "广告 " + posId;
        }

        @Override
        public String getDesc() {
            return "广告位 " + posId + " 的原生广告";
        }

        @Override
        public String getClickBnText() {
            return "查看详情";
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(IMAGE);
        }

        @Override
        public INativeAdFile getLogoFile() {
            return IMAGE;
        }

        @Override
        public void setInteractListener(INativeAdvanceInteractListener listener) {
            this.listener = listener;
        }

        @Override
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(v -> listener.onClick());
                }
            }
            listener.onShow();
        }
    }
}
