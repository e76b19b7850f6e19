// Stand-in for the OPPO game-center SDK (sign-in and billing are not rebuilt): its callback type.
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
