/*
 * Turns file updates from config providers into per-config callbacks. register hooks a listener
 * into a ConfigFileProvider or ManifestFileProvider. When a provider reports a file for a
 * configId, the file is cached and the callback stored by registerFileListener for that configId
 * is called. A callback registered after a change is not called with the cached file.
 */
package com.heytap.nearx.cloudconfig.file

import com.heytap.log.Logger
import com.heytap.nearx.cloudconfig.CloudConfig
import com.heytap.nearx.cloudconfig.api.ConfigObserver
import com.heytap.nearx.cloudconfig.api.ConfigProvider
import com.heytap.nearx.cloudconfig.callback.FileCallback
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description 文件监听者的注册处理类
 */
class FileConfigRegistry(private val cloudConfig: CloudConfig,
                         private val logger: Logger) : ConfigObserver {

    /**
     * Holds the last file reported per configId. File equality compares paths, so a repeated
     * report of the same path does nothing.
     */
    private val fileCache = ConcurrentHashMap<String, File>()
    /**
     * Holds one callback per configId, so the filterKeys below finds at most one.
     */
    private val listenerMap = ConcurrentHashMap<String, FileCallback<File>>()
    override fun register(provider: ConfigProvider<*>) {
        (provider as? ConfigFileProvider)?.setFileListener { configId, file ->
            if (fileCache[configId] != file) {
                //缓存该配置的最新文件
                fileCache[configId] = file
                //通知该配置的文件监听者
                listenerMap.filterKeys { it == configId }
                    .values.onEach { it.onChanged(file) }
                log("on File configChanged: $configId -> $file ..")
            }
        }
        (provider as? ManifestFileProvider)?.setFileListener { configId, file ->
            if (fileCache[configId] != file) {
                fileCache[configId] = file
                listenerMap.filterKeys { it == configId }
                    .values.onEach { it.onChanged(file) }
                log("on File configChanged: $configId -> $file ..")
            }
        }
    }

    /**
     * Registers the callback of a config; it replaces any earlier one of that configId.
     */
    fun registerFileListener(configId: String, fileCallback: FileCallback<File>) {
        listenerMap[configId] = fileCallback
    }

    private fun log(o: Any?, tag: String = "FileService") {
        logger.debug(tag, o.toString())
    }
}
