// Replacement of the framework core's application: hands the application to YMSDK.
package com.ym.sdk;

import android.app.Application;

public class YMApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        YMSDK.getInstance().initApplication(this);
    }
}
