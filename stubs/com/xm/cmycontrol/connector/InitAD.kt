// Replacement of the CMY ad control's connector: the control inits each ad SDK through it.
package com.xm.cmycontrol.connector

import android.content.Context

interface InitAD {
    fun init(context: Context)
}
