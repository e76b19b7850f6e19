/*
 * Registration entry read through IRegisterRouter: it names the entry class, a level of 50, a JSON
 * map from base interfaces to implementing classes, and a short name.
 */
package com.ym.sdk.register;

import androidx.annotation.Keep;

import com.ym.sdk.router.IRegisterRouter;

//自动生成的，请勿修改
@Keep
public final class SDKRegister4f0781abc implements IRegisterRouter { 

    @Override
    public String getSdkClass() {
        return "com.xm.smallprogram.SmallProgramSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getPluginClass() {
        // The map has two entries: IStats and IUser, both pointing into this SDK's package.
        return "{\"com.ym.sdk.base.IStats\":\"com.xm.smallprogram.SmallProgramSDKStats\",\"com.ym.sdk.base.IUser\":\"com.xm.smallprogram.SmallProgramSDKUser\"}";
    }

    @Override
    public String getName() {
        return "SmallProgramSDK";
    }

}
