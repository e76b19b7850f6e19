// Replacement of the cloud-config library: told of a config's new file.
package com.heytap.nearx.cloudconfig.callback

fun interface FileCallback<T> {
    fun onChanged(file: T)
}
