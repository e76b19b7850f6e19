// Replacement of the framework core's user plugin type.
package com.ym.sdk.base;

public interface IUser extends IPlugin {
    void exit();

    void moreGame();

    void ADEvent(String control, String message);

    void CountlyLevel(String control, String key);

    void SendEvent(String control, String key, String value);

    void gameEvent(String control, String message);

    void aboutInfo();

    void login();
}
