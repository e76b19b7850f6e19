package com.heytap.nearx.cloudconfig.file

import com.heytap.nearx.cloudconfig.api.ConfigProvider
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.QueryParams
import java.io.File

/**
 * Provides a config whose directory holds plain files: each file is one entry. Changes are told
 * under the same rule as ManifestFileProvider's, which tells the listener of this config's
 * directory.
 */
class ConfigFileProvider(private val configTrace: ConfigTrace) : ConfigProvider<File> {
    /**
     * Used only for its change rule, so both provider types tell their listeners alike.
     */
    private val notifier = ManifestFileProvider(configTrace)

    /**
     * listFiles gives null for a missing or unreadable directory, which becomes an empty list;
     * subdirectories are left out.
     */
    override fun loadManifests(queryParams: QueryParams): List<File> =
        File(configTrace.configDir).listFiles()?.filter { it.isFile }.orEmpty()

    override fun onConfigChanged(configId: String, status: Int, moduleName: String) =
        notifier.onConfigChanged(configId, status, moduleName)

    fun setFileListener(fileListener: (String, File) -> Unit) = notifier.setFileListener(fileListener)
}
