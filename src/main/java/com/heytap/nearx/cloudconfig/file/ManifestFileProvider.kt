/*
 * Builds the manifest list for one config from its trace and its directory on disk, and reports
 * that directory to a single listener. loadManifests first checks the trace code, and certain
 * codes give one status manifest without reading the disk. Otherwise it decodes the TapManifest
 * file in the directory and fills in each plugin's path from the other file names there.
 * onConfigChanged and setFileListener both push the configId and directory to the listener.
 */
package com.heytap.nearx.cloudconfig.file

import com.heytap.nearx.cloudconfig.api.ConfigProvider
import com.heytap.nearx.cloudconfig.bean.ConfigStatus
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.PluginInfo
import com.heytap.nearx.cloudconfig.bean.QueryParams
import com.heytap.nearx.cloudconfig.bean.TapManifest
import java.io.File
import java.io.IOException

class ManifestFileProvider(private val configTrace: ConfigTrace) :
    ConfigProvider<TapManifest> {
    private val configId = configTrace.configId
    private var configDir: File = File(configTrace.configDir)
    private var listener: ((String, File) -> Unit)? = null

    private fun notifyListener() {
        listener?.invoke(configId, configDir)
    }

    private fun addStatusManifest(list: MutableList<TapManifest>) {
        fun statusManifest(status: Int, type: Int) = TapManifest(
            configId,
            status,
            emptyList(),
            null,
            false,
            type
        )
        // Codes -3, -2, -8 and -1 each add exactly one manifest. Code -3 gives version -2 with
        // last argument 1, and -2 gives version -3 with 2. Codes -8 and -1 give the trace's own
        // version with 1. Any other code adds nothing.
        when (configTrace.code) {
            -3 -> list.add(
                statusManifest(-2, 1)
            )
            -2 -> list.add(
                statusManifest(-3, 2)
            )
            -8, -1 -> list.add(
                TapManifest(
                    configId,
                    configTrace.version,
                    emptyList(),
                    null,
                    false,
                    1
                )
            )

        }

    }

    @Throws(IOException::class)
    override fun loadManifests(queryParams: QueryParams): List<TapManifest> {
        val resList = arrayListOf<TapManifest>()
        val map = mutableMapOf<String, String>()
        val pluginList = arrayListOf<PluginInfo>()
        // A non-empty list here means the code matched, so the directory is never read.
        addStatusManifest(resList)

        if (resList.isNotEmpty()) {
            return resList
        }

        /**
         * 遍历配置目录下的所有文件，其中 TapManifest 文件反序列化，
         * 其它文件的路径赋值到 PluginInfo 中
         */
        if (configDir.exists() && configDir.isDirectory) {
            // listFiles returns null on an I/O error, and that case is treated like an empty
            // directory.
            configDir.listFiles()?.forEach { file ->
                if (file.name == "TapManifest") {
                    val bytes = file.readBytes()
                    if (file.canRead() && bytes.isNotEmpty()) {
                        resList.add(TapManifest.ADAPTER.decode(bytes))
                    }
                } else {
                    map[file.name] = file.absolutePath
                }
            }
            // Without a readable, non-empty manifest the directory gives the same empty manifest as
            // a missing one.
            if (resList.isEmpty()) {
                return listOf(TapManifest())
            }

            resList[0].pluginList.forEach {
                // Matching is by substring, so plugin "a" picks any file whose name contains "a",
                // such as "a.so". A plugin that no file name contains gets no path.
                val resMap = map.filterKeys { key -> key.contains(it.pluginName!!) }
                // The map keeps listing order, so when several names match, the first file
                // listFiles returned wins. A null pluginName throws.
                val value = resMap.values.firstOrNull()
                pluginList.add(it.copy(path = value))
            }

            // The single manifest is rebuilt with the resolved plugin paths, and true and 0 in its
            // last two places. A directory holds at most one file named TapManifest, so index 0 is
            // the only entry.
            resList[0] = resList[0].copy(
                resList[0].artifactId,
                resList[0].artifactVersion,
                pluginList,
                resList[0].extInfo,
                true,
                0
            )

            return resList
        }

        return listOf(TapManifest())
    }

    override fun onConfigChanged(
        configId: String,
        status: Int,
        moduleName: String
    ) {
        val dir = File(configTrace.configDir)
        // status and moduleName are not used. The directory is re-read from the trace and reported
        // only when it exists.
        val isSameConfig = configTrace.configId == configId
        val dirExists = dir.exists()
        if (isSameConfig && dirExists) {
            configDir = dir
            notifyListener()
        }
    }

    fun setFileListener(fileListener: (String, File) -> Unit) {
        // Setting the same lambda again does nothing, so the listener is not notified twice.
        if (listener != fileListener) {
            listener = fileListener
            // A listener attached after the config became ready or updated still gets the
            // directory at once.
            if (ConfigStatus.isReady(configTrace.status)
                || ConfigStatus.isUpdated(configTrace.status)
            ) {
                notifyListener()
            }
        }
    }

}
