/*
 * Registration entry read through IRegisterRouter: it names the entry class, a level of 50, a JSON
 * interface-to-class map, and a short name.
 */
package com.ym.sdk.register;

import androidx.annotation.Keep;

import com.ym.sdk.router.IRegisterRouter;

//自动生成的，请勿修改
@Keep
public final class SDKRegister804b46de6 implements IRegisterRouter { 

    @Override
    public String getSdkClass() {
        return "com.ym.customview.CustomViewSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getPluginClass() {
        // The map holds only one entry, for IUser.
        return "{\"com.ym.sdk.base.IUser\":\"com.ym.customview.CustomViewSDKUser\"}";
    }

    @Override
    public String getName() {
        return "CustomViewSDK";
    }

}
