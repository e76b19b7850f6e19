// Replacement of the framework core's pay plugin type.
package com.ym.sdk.base;

public interface IPay extends IPlugin {
    void pay(String tag);
}
