package com.xm.newcmysdk.init

import android.content.Context

import com.heytap.msp.mobad.api.InitParams
import com.heytap.msp.mobad.api.MobAdManager
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.connector.InitAD
import com.xm.newcmysdk.ad.oppo.VERSION
import com.xm.smallprograminterface.Log

class OPPOInit : InitAD {

    override fun init(context: Context) {
        val adParameter = CMYSDK.getAppIdParameter()
        // When CMYSDK has no app id parameters or no OPPO value, an empty app id is still passed
        // on, so initialization runs anyway.
        val appId = adParameter?.oppoAdParameter ?: ""
        Log.i("CMY_OPPO", "OPPO 官方广告 SDK 初始化 ==> aar 版本号: $VERSION, oppoAppId: $appId")
        // Only debug mode is set here, and it is switched off.
        val initParams = InitParams.Builder()
            .setDebug(false)
            .build()
        // Starts the OPPO ad SDK with the given context.
        MobAdManager.getInstance().init(context, appId, initParams)
    }

}
