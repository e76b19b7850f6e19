// Replacement of the cloud-config library: the engine registers each config provider with it.
package com.heytap.nearx.cloudconfig.api

interface ConfigObserver {
    fun register(provider: ConfigProvider<*>)
}
