/*
 * Registration entry read through IRegisterRouter: it names the entry class, a level of 50, a JSON
 * interface-to-class map, and a short name.
 */
package com.ym.sdk.register;

import androidx.annotation.Keep;

import com.ym.sdk.router.IRegisterRouter;

//自动生成的，请勿修改
@Keep
public final class SDKRegister7eedc1a55 implements IRegisterRouter { 

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.umsdk.UMSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getPluginClass() {
        // The map has three entries: IUser, IStats and IApp.
        return "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.umsdk.UMSDKUser\",\"com.ym.sdk.base.IStats\":\"com.ym.sdk.umsdk.UMSDKStats\",\"com.ym.sdk.base.IApp\":\"com.ym.sdk.umsdk.UMSDKApp\"}";
    }

    @Override
    public String getName() {
        return "UMSDK";
    }

}
