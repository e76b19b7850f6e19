/*
 * Log tag and the channel value "99" that changes OPPOSDK behaviour.
 */
package com.ym.sdk.oppo;

/**
 * 常量
 *
 */
public class Constants {

    /**
     * LOG标识
     */
    public static final String TAG = "oppo_sdk";
    public static final String YDK_99 = "99";

}
