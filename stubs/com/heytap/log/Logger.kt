// Replacement of the heytap log library's logger, onto android.util.Log.
package com.heytap.log

import android.util.Log

open class Logger {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
