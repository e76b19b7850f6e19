// Replacement of the framework core: what YMSDK asks of every plugin.
package com.ym.sdk.base;

import android.app.Activity;

public interface IPlugin {
    void init(Activity activity);

    void receiveMessage(String message);

    boolean isSupportMethod(String name);
}
