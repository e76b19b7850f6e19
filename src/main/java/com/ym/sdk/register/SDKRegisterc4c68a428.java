/*
 * Registration entry read through IRegisterRouter: it names the entry class, a level, a JSON map
 * of base interfaces to implementing classes, and a short name.
 */
package com.ym.sdk.register;

import androidx.annotation.Keep;

import com.ym.sdk.router.IRegisterRouter;

//自动生成的，请勿修改
@Keep
public final class SDKRegisterc4c68a428 implements IRegisterRouter { 

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.oppo.OPPOSDK";
    }

    @Override
    public Integer getLevel() {
        // Level 1 is the lowest value among the registrations shown.
        return 1;
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IPay\":\"com.ym.sdk.oppo.OPPOSDKPay\",\"com.ym.sdk.base.IUser\":\"com.ym.sdk.oppo.OPPOSDKUser\"}";
    }

    @Override
    public String getName() {
        return "OPPOSDK";
    }

}
