// Replacement of the cloud-config library: the provider of one config's entries.
package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.bean.QueryParams
import java.io.IOException

interface ConfigProvider<T> {
    @Throws(IOException::class)
    fun loadManifests(queryParams: QueryParams): List<T>

    fun onConfigChanged(configId: String, status: Int, moduleName: String)
}
