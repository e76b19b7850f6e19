/*
 * Payment adapter that forwards pay requests to the shared object YMSDK registers as "OPPOSDK";
 * init and receiveMessage do nothing.
 */
package com.ym.sdk.oppo;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IPay;
import com.ym.sdk.utils.Arrays;

public final class OPPOSDKPay implements IPay
{
    /**
     * Names isSupportMethod reports as supported.
     */
    final static String[] supportMethod = {"pay", ""};
    
    @Override
    public void init(Activity activity)
    {
        
    }
    
    @Override
    public void pay(String tag)
    {
        ((OPPOSDK)YMSDK.getSdkObject("OPPOSDK")).pay(tag);
    }
    
    @Override
    public void receiveMessage(String message)
    {
        
    }
    
    @Override
    public boolean isSupportMethod(String name)
    {
        return Arrays.contain(supportMethod, name);
    }
    
}
