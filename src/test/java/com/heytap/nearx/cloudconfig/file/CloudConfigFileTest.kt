/*
 * Tests the cloud-config file providers against real directories in a temporary folder, each
 * holding an encoded TapManifest and a plugin file. They check what ManifestFileProvider loads and
 * what it makes of status codes and broken input. They also check when a provider tells a file
 * listener, and how FileConfigRegistry passes changes from either provider kind to a per-config
 * callback.
 */
package com.heytap.nearx.cloudconfig.file

import com.heytap.log.Logger
import com.heytap.nearx.cloudconfig.CloudConfig
import com.heytap.nearx.cloudconfig.bean.ConfigStatus
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.PluginInfo
import com.heytap.nearx.cloudconfig.bean.QueryParams
import com.heytap.nearx.cloudconfig.bean.TapManifest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CloudConfigFileTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun configDir(name: String): File = folder.newFolder(name).apply {
        // Written with ready false and type 5, which the first test shows are not kept on loading.
        val manifest = TapManifest("game_plugins", 3, listOf(PluginInfo("libad", null)), "ext", false, 5)
        File(this, "TapManifest").writeBytes(TapManifest.ADAPTER.encode(manifest))
        File(this, "libad_v3.so").writeText("plugin")
    }

    private fun load(trace: ConfigTrace) = ManifestFileProvider(trace).loadManifests(QueryParams())

    @Test
    fun manifestIsReadFromTheConfigDirectoryWithEachPluginsFilePath() {
        val dir = configDir("c1")
        val manifest = load(ConfigTrace("c1", dir.path)).single()
        assertEquals(listOf(PluginInfo("libad", File(dir, "libad_v3.so").absolutePath)), manifest.pluginList)
        assertEquals(listOf<Any?>("game_plugins", 3, "ext", true, 0),
            listOf(manifest.artifactId, manifest.artifactVersion, manifest.extInfo, manifest.ready, manifest.type))

        // With the plugin file gone the plugin is still listed, only without a path.
        File(dir, "libad_v3.so").delete()
        assertEquals(listOf(PluginInfo("libad", null)), load(ConfigTrace("c1", dir.path)).single().pluginList)
    }

    @Test
    fun statusCodesGiveOneStatusEntryAndAMissingDirectoryAnEmptyManifest() {
        val dir = configDir("c1").path
        // The third ConfigTrace argument is the code under test; version 7 shows where an entry
        // takes the trace's version.
        fun entry(code: Int) = load(ConfigTrace("c1", dir, code, version = 7)).single()
            .let { listOf(it.artifactId, it.artifactVersion, it.pluginList.size, it.ready, it.type) }
        // Code -3 gives version -2 and type 1, code -2 gives version -3 and type 2, and codes -8
        // and -1 give the trace version 7 and type 1; each entry is named after the config id, has
        // no plugins and is not ready.
        assertEquals(listOf<Any?>("c1", -2, 0, false, 1), entry(-3))
        assertEquals(listOf<Any?>("c1", -3, 0, false, 2), entry(-2))
        assertEquals(listOf<Any?>("c1", 7, 0, false, 1), entry(-8))
        assertEquals(entry(-8), entry(-1))
        // A missing directory and an empty manifest file both load as one default TapManifest.
        assertEquals(listOf(TapManifest()), load(ConfigTrace("c1", File(dir, "missing").path)))
        File(dir, "TapManifest").writeBytes(ByteArray(0))
        assertEquals(listOf(TapManifest()), load(ConfigTrace("c1", dir)))
    }

    @Test
    fun readyOrUpdatedConfigTellsANewListenerAndOnlyItsOwnChangesAreTold() {
        val dir = configDir("c1")
        val told = mutableListOf<String>()
        for (status in listOf(ConfigStatus.LOADING, ConfigStatus.READY, ConfigStatus.UPDATED)) {
            ManifestFileProvider(ConfigTrace("c1", dir.path, status = status)).setFileListener { id, _ -> told += "$id $status" }
        }
        // LOADING tells nothing; READY and UPDATED tell the new listener at once, printed here as
        // 1 and 2.
        assertEquals(listOf("c1 1", "c1 2"), told)

        told.clear()
        val provider = ManifestFileProvider(ConfigTrace("c1", dir.path))
        provider.setFileListener { id, file -> told += "$id ${file.name}" }
        provider.onConfigChanged("c2", ConfigStatus.UPDATED, "m")
        provider.onConfigChanged("c1", ConfigStatus.UPDATED, "m")
        // The change for c2 is ignored, and the file told for c1 is the config directory itself.
        assertEquals(listOf("c1 c1"), told)
    }

    @Test
    fun registryTellsAConfigsCallbackOnceForEachDistinctFile() {
        val registry = FileConfigRegistry(CloudConfig(), Logger())
        val told = mutableListOf<String>()
        registry.registerFileListener("c1") { told += it.name }
        val first = ConfigFileProvider(ConfigTrace("c1", configDir("v1").path, status = ConfigStatus.READY))
        registry.register(first)
        first.onConfigChanged("c1", ConfigStatus.UPDATED, "m")
        registry.register(ManifestFileProvider(ConfigTrace("c1", configDir("v2").path, status = ConfigStatus.READY)))
        registry.register(ConfigFileProvider(ConfigTrace("c2", configDir("other").path, status = ConfigStatus.READY)))

        // v1 is told once although first then reports a change of the same directory, v2 is a new
        // file for c1, and c2 has no callback.
        assertEquals(listOf("v1", "v2"), told)
        assertEquals(listOf("TapManifest", "libad_v3.so"), first.loadManifests(QueryParams()).map { it.name }.sorted())
    }
}
