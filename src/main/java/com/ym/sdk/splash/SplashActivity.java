package com.ym.sdk.splash;

import android.content.Intent;

import com.ym.game.GameActivity;

/**
 * The launcher: privacy and permissions from BaseSplashActivity, then the game.
 */
public class SplashActivity extends BaseSplashActivity {
    @Override
    public void requestPermissionBefore() {
    }

    @Override
    public void requestPermissionAfter() {
        // Started before finish() takes the splash off the back stack, so back from the game does
        // not return here.
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }

    /**
     * The game starts whatever the answer.
     */
    @Override
    public void requestPermissionResultCallback(boolean granted) {
    }
}
