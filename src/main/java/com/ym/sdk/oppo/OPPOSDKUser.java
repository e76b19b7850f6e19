/*
 * User adapter that forwards init, exit, moreGame and SendEvent to the object YMSDK registers as
 * "OPPOSDK"; the other interface methods do nothing.
 */
package com.ym.sdk.oppo;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IUser;
import com.ym.sdk.utils.Arrays;

public final class OPPOSDKUser implements IUser
{
    /**
     * Names isSupportMethod reports as supported; login is not among them.
     */
    final static String[] supportMethod = {"init", "exit", "SendEvent", "moreGame", ""};
    
    /**
     * Must run before the other forwarded calls, since OPPOSDK.init sets up the activity and state
     * they use.
     */
    @Override
    public void init(Activity activity)
    {
        ((OPPOSDK)YMSDK.getSdkObject("OPPOSDK")).init(activity);
    }

    /**
     * dispatchExit picks OPPO's dialog or the local one.
     */
    @Override
    public void exit()
    {
        ((OPPOSDK)YMSDK.getSdkObject("OPPOSDK")).dispatchExit();
    }

    @Override
    public void moreGame()
    {
        ((OPPOSDK)YMSDK.getSdkObject("OPPOSDK")).moreGame();
    }
    
    @Override
    public void ADEvent(String control, String message)
    {
        
    }
    
    @Override
    public void CountlyLevel(String control, String key)
    {
        
    }
  
    @Override
    public void SendEvent(String control, String key, String value)
    {
        ((OPPOSDK)YMSDK.getSdkObject("OPPOSDK")).SendEvent(control, key, value);
    }
    
    @Override
    public void gameEvent(String control, String message)
    {
    }
    
    @Override
    public void aboutInfo()
    {
    }
    
    @Override
    public boolean isSupportMethod(String name)
    {
        return Arrays.contain(supportMethod, name);
    }

    @Override
    public void login() {

    }

    @Override
    public void receiveMessage(String message) {

    }
}
