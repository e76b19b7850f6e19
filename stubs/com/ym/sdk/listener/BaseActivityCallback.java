// Replacement of the framework core: told of the game activity's resume and pause.
package com.ym.sdk.listener;

public interface BaseActivityCallback {
    void onResume();

    void onPause();
}
