// Replacement of the cloud-config library: what the engine knows of one config.
package com.heytap.nearx.cloudconfig.bean

class ConfigTrace(
    val configId: String,
    val configDir: String,
    val code: Int = 0,
    val version: Int = 0,
    val status: Int = ConfigStatus.LOADING
)
