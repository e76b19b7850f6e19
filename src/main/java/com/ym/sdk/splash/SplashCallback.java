package com.ym.sdk.splash;

/**
 * The hooks a concrete splash activity gives BaseSplashActivity.
 */
public interface SplashCallback {
    /** Runs on every create, before the privacy check. */
    void requestPermissionBefore();

    /** Runs once the permission request is over: the splash stage, which leads to the game. */
    void requestPermissionAfter();

    /** Told whether the permissions were granted. */
    void requestPermissionResultCallback(boolean granted);
}
