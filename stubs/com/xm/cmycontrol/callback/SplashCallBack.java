// Replacement of the CMY ad control's splash callback type.
package com.xm.cmycontrol.callback;

public interface SplashCallBack {
    void onAdFailed();

    void onAdClose();

    void onAdShow();
}
