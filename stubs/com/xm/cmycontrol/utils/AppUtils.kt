// Replacement of the CMY ad control's helpers: app name and version, and dp to pixels.
package com.xm.cmycontrol.utils

import android.content.Context
import android.content.res.Resources

object AppUtils {
    fun getAppName(context: Context): String =
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()

    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/** dp in pixels of this display. */
fun getPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
