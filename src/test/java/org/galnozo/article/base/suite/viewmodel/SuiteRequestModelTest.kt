/*
 * Tests SuiteRequestModel against a local BackendServer on a free port, which setUp points the app
 * at through RequestHost.init and tearDown stops. Each test starts calls on the model, then
 * settle() runs the main looper until the model's viewModelScope has no running child jobs. It
 * then checks the callbacks, what SuiteHelper cached, and the request bodies the backend logged
 * for each path. Some tests restart the backend on another data file, or stop it, to test the
 * empty-list and error callbacks.
 */
package org.galnozo.article.base.suite.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import backend.BackendServer
import kotlinx.coroutines.Job
import org.galnozo.article.base.suite.SuiteHelper
import org.galnozo.article.base.suite.bean.SuiteInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.common.util.JsonUtil
import shared.runtime.util.DeviceInfo
import shared.runtime.util.RequestHost

@RunWith(RobolectricTestRunner::class)
class SuiteRequestModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: BackendServer
    private val model = SuiteRequestModel()

    @Before
    fun setUp() = startBackend(BackendServer.DEFAULT_DATA)

    @After
    fun tearDown() = backend.stop()

    private fun startBackend(dataFile: java.nio.file.Path) {
        // Port 0 lets the system choose a free port; baseUrl then reports the port that was
        // chosen.
        backend = BackendServer(0, dataFile)
        // This is called again on every restart, because a new server gets a new port and the app
        // must be pointed at it.
        RequestHost.init(RuntimeEnvironment.getApplication(), backend.baseUrl())
    }

    /** Runs the main looper until every request that the model launched has ended. */
    private fun settle() {
        // Each call the model starts runs as a child of this Job, so an empty children list means
        // every request has ended.
        val scope = model.viewModelScope.coroutineContext[Job]!!
        val deadline = System.currentTimeMillis() + 10_000
        // The 5 ms sleep lets network threads make progress between looper runs; the 10 s deadline
        // keeps a hung request from blocking forever.
        while (scope.children.any() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Fails the test if any request is still running when the deadline passes.
        assertTrue("requests still running", scope.children.none())
    }

    @Test
    fun getCityConfig_staleCacheAsksBackend_freshCacheAnswersAlone() {
        val answers = mutableListOf<Boolean>()
        // The cache time starts at 0, so this first call must ask the backend.
        model.getCityConfig { answers += it }
        settle()
        // the backend was asked; its answer stops at the handler's code check, whose key is hidden
        assertEquals(1, backend.received("/city/config").size)
        assertEquals(emptyList<Boolean>(), answers)
        // The time stays 0, so the answer that was rejected left nothing in the cache.
        assertEquals(0L, SuiteHelper.cityConfigTime())

        SuiteHelper.setCityEnabled(true)
        // Here the call answers true from SuiteHelper alone: the count at /city/config stays 1.
        model.getCityConfig { answers += it }
        settle()
        assertEquals(listOf(true), answers)
        assertEquals(1, backend.received("/city/config").size)
    }

    @Test
    fun getCityConfigRealTime_asksBackendEveryTime() {
        var answers = 0
        SuiteHelper.setCityEnabled(true)
        // Both calls reach the backend, but neither callback fires, so answers stays 0.
        model.getCityConfigRealTime { _, _ -> answers++ }
        model.getCityConfigRealTime { _, _ -> answers++ }
        settle()
        assertEquals(2, backend.received("/city/config/realtime").size)
        assertEquals(0, answers)
    }

    @Test
    fun getSuiteInfo_fetchesAndCaches_thenAnswersFromCache() {
        val answers = mutableListOf<List<SuiteInfo>?>()
        model.getSuiteInfo { answers += it }
        settle()
        // single() checks that exactly one callback came, and !! checks that it was not null.
        val scenes = answers.single()!!
        assertEquals(listOf(1, 2), scenes.map { it.id })
        // The cached JSON must parse back into the same list of suites that was returned.
        assertEquals(scenes, JsonUtil.fromJson(SuiteHelper.cachedSuiteInfo(), SuiteInfo::class.java))

        model.getSuiteInfo { answers += it }
        settle()
        assertEquals(listOf(scenes, scenes), answers)
        // The second call is answered from the cache, so the backend saw only one request.
        assertEquals(1, backend.received("/suite/info").size)
    }

    @Test
    fun getSuiteInfo_emptyListCallsBackNull() {
        backend.stop()
        val data = folder.newFile("empty.json").toPath()
        // Restarts the backend on a data file whose suites list is empty.
        java.nio.file.Files.writeString(data, """{"cityEnabled": false, "suites": []}""")
        startBackend(data)
        val answers = mutableListOf<List<SuiteInfo>?>()
        model.getSuiteInfo { answers += it }
        settle()
        // An empty list comes back as null, and nothing is cached.
        assertEquals(listOf<List<SuiteInfo>?>(null), answers)
        assertNull(SuiteHelper.cachedSuiteInfo())
    }

    @Test
    fun hrc_postsRiskReport() {
        model.hrc()
        settle()
        // the request map's keys are hidden, so it keeps its last entry
        assertEquals(listOf("""{"":${DeviceInfo.isDebuggable()}}"""), backend.received("/risk/report"))
    }

    @Test
    fun trackCall_postsSceneReport() {
        // The scene value 7 must appear in the request body sent to /scene/track.
        model.trackCall("scene", 7)
        settle()
        assertEquals(listOf("""{"":7}"""), backend.received("/scene/track"))
    }

    @Test
    fun backendDown_givesErrorCallbacks() {
        // Stopped before any call, so every request fails; hrc and trackCall take no callback and
        // only need to end for settle to pass.
        backend.stop()
        val city = mutableListOf<Boolean>()
        val realTime = mutableListOf<Boolean>()
        val scenes = mutableListOf<List<SuiteInfo>?>()
        model.getCityConfig { city += it }
        model.getCityConfigRealTime { failure, _ -> realTime += failure }
        model.getSuiteInfo { scenes += it }
        model.hrc()
        model.trackCall("scene", 1)
        settle()
        // On failure the city check answers true, the real-time call reports failure as true, and
        // the suite call answers null.
        assertEquals(listOf(true), city)
        assertEquals(listOf(true), realTime)
        assertEquals(listOf<List<SuiteInfo>?>(null), scenes)
    }
}
