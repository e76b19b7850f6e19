// Replacement of the cloud-config library: the states of a config.
package com.heytap.nearx.cloudconfig.bean

object ConfigStatus {
    const val LOADING = 0
    const val READY = 1
    const val UPDATED = 2

    fun isReady(status: Int) = status == READY

    fun isUpdated(status: Int) = status == UPDATED
}
