// Replacement of the ymad ad module's constants.
package com.ym.sdk.ymad.utils;

public final class Constants {
    public static final String TAG = "YMAD";
    public static final String OPPO_VIDEO_ID = "oppo_video";

    private Constants() {
    }
}
