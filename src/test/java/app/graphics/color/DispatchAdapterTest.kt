/*
 * DispatchAdapter takes a kind number and a target and acts as a different callback for each.
 * These tests drive each role in turn: color transfer, Jsoup node visiting, Task continuations for
 * report files, latches, completion sources and remote config activation, then expression lookup,
 * item counting, event pruning and analytics forwarding.
 */
package app.graphics.color

import android.app.Application
import abt.AbTesting
import analytics.AnalyticsBridge
import android.graphics.ColorSpace
import android.os.Bundle
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.WhitePoint
import config.ConfigCache
import config.ConfigStorage
import config.RemoteConfig
import config.RolloutsHandler
import config.RolloutsState
import config.RolloutsStateFactory
import config.RolloutsStateSubscriber
import configcache.ConfigContainer
import crashlytics.ReportHandle
import expressions.ExpressionContext
import expressions.Variable
import expressions.VariableController
import items.ItemSource
import java.io.File
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import store.EventStore
import tasks.Task
import tasks.TaskCompletionSource
import tasks.Tasks

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchAdapterTest {
    /**
     * Builds a Task that has already failed, so then sees the failure without waiting.
     */
    private fun failed(e: Exception): Task<Any?> = TaskCompletionSource<Any?>().apply { setException(e) }.task

    @Test
    fun transformsThroughTheEotfOfKindZeroAndClampsOtherwise() {
        val android = ColorSpace.get(ColorSpace.Named.SRGB) as ColorSpace.Rgb
        // Kind 0 with an Android sRGB space must match that space's own EOTF exactly at 0.5.
        assertEquals(android.eotf.applyAsDouble(0.5), DispatchAdapter(0, android).transform(0.5), 0.0)

        val square = Rgb("Square", floatArrayOf(0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f), WhitePoint(0.3127f, 0.329f),
            { Math.sqrt(it) }, { it * it }, 0f, 1f)
        // Kind 1 uses a Compose space whose EOTF squares its input: 0.5 gives 0.25, and 1.3, past
        // the 0 to 1 range, gives 1.0.
        assertEquals(0.25, DispatchAdapter(1, square).transform(0.5), 1e-9)
        assertEquals(1.0, DispatchAdapter(1, square).transform(1.3), 1e-9)
    }

    @Test
    fun collectsTheTextOfTextNodesAndBreaks() {
        val text = StringBuilder()
        // The br element becomes a newline and the text nodes join in document order.
        Jsoup.parse("<p>one <b>two</b><br>three</p>").body().traverse(DispatchAdapter(0, text))
        assertEquals("one two\nthree", text.toString())
    }

    @Test
    fun reportContinuationDeletesTheFileOnSuccess() {
        val file = File.createTempFile("report", ".json")
        // On success the report's file must be gone by the time then returns. A failed task is
        // answered with false.
        assertEquals(true, DispatchAdapter(7, null).then(Tasks.forResult(ReportHandle("s1", file))))
        assertFalse(file.exists())
        assertEquals(false, DispatchAdapter(7, null).then(failed(IllegalStateException("offline"))))
    }

    @Test
    fun latchAndCompletionContinuations() {
        val latch = CountDownLatch(1)
        // The latch is counted down even though the task failed, and then returns null.
        assertNull(DispatchAdapter(8, latch).then(failed(Exception())))
        assertEquals(0L, latch.count)

        val result = TaskCompletionSource<Any?>()
        // Kind 9 copies the outcome into the completion source: the result on success, and the
        // same exception instance on failure.
        DispatchAdapter(9, result).then(Tasks.forResult("done"))
        assertEquals("done", result.task.result)
        val error = IllegalStateException("no")
        val failure = TaskCompletionSource<Any?>()
        DispatchAdapter(9, failure).then(failed(error))
        assertSame(error, failure.task.exception)
    }

    @Test
    fun remoteConfigContinuationActivatesTheFetchedConfig() {
        val storage = ConfigStorage("{}")
        val cache = ConfigCache(storage)
        val activated = ConfigStorage("{\"provider_id\":\"2\"}")
        val abTesting = AbTesting()
        val states = ArrayList<RolloutsState>()
        val remoteConfig = RemoteConfig(cache, ConfigCache(activated), abTesting,
            RolloutsHandler(RolloutsStateFactory(), listOf(RolloutsStateSubscriber { states.add(it) }), { it.run() }))
        val container = ConfigContainer(JSONArray("""[{"experimentId":"e1","variantId":"v2"}]"""), JSONArray("""[{"rolloutId":"r1"}]"""))

        // Activation must clear the cached container and the fetch storage, keep the activated
        // storage, replace the A/B experiments from the container, and publish exactly one rollout
        // state with r1.
        assertEquals(true, DispatchAdapter(3, remoteConfig).then(Tasks.forResult(container)))
        assertNull(cache.cachedContainerTask!!.result)
        assertNull(storage.content)
        assertEquals("{\"provider_id\":\"2\"}", activated.content)
        assertEquals(listOf(mapOf("experimentId" to "e1", "variantId" to "v2")), abTesting.experiments)
        assertEquals(listOf("r1"), states.single().rolloutIds)
        assertEquals(false, DispatchAdapter(3, remoteConfig).then(failed(Exception())))
    }

    @Test
    fun looksUpCountsCleansUpAndForwards() {
        val context = ExpressionContext(VariableController(listOf(Variable("size", 12L))))
        assertEquals(12L, DispatchAdapter(0, context).get("size"))
        assertNull(DispatchAdapter(0, context).get("missing"))

        assertEquals(3, DispatchAdapter(0, ItemSource(listOf("a", "b", "c"))).count())

        val times = mutableListOf(1_000L, 9_000L)
        // With the clock at 10,000 and 5,000 passed in, the entry 9,000 old is dropped and the one
        // 1,000 old stays. execute returns 1.
        assertEquals(1, DispatchAdapter(0, EventStore(times, 5_000L) { 10_000L }).execute())
        assertEquals(listOf(9_000L), times)

        val received = ArrayList<Bundle>()
        val bundle = Bundle().apply { putString("name", "open") }
        DispatchAdapter(0, AnalyticsBridge { received.add(it) }).accept(bundle)
        // The bundle must be handed on as the same instance, not a copy.
        assertSame(bundle, received.single())
    }
}
