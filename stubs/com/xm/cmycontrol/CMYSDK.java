// Replacement of the CMY ad control's settings: the ad control sets these values.
package com.xm.cmycontrol;

public final class CMYSDK {
    /** True while the game activity is stopped. */
    public static boolean gameActivityIsStop;
    /** The channel. */
    public static String ydk;
    /** The share, in percent, of interstitials that get the finger overlay. */
    public static String cp;
    private static AppIdParameter appIdParameter;

    private CMYSDK() {
    }

    public static AppIdParameter getAppIdParameter() {
        return appIdParameter;
    }

    public static void setAppIdParameter(AppIdParameter parameter) {
        appIdParameter = parameter;
    }
}
