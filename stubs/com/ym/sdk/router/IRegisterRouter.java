// Replacement of the framework core's router type: one SDK registration, read by YMSDK.
package com.ym.sdk.router;

public interface IRegisterRouter {
    String getSdkClass();

    Integer getLevel();

    /** JSON object: base interface name -> plugin class name. */
    String getPluginClass();

    String getName();
}
