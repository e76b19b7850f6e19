// Replacement of the CMY ad control's app-id parameter: the app id of each ad source.
package com.xm.cmycontrol;

public class AppIdParameter {
    /** The app id of the OPPO ad SDK. */
    public String oppoAdParameter;

    public AppIdParameter(String oppoAdParameter) {
        this.oppoAdParameter = oppoAdParameter;
    }
}
