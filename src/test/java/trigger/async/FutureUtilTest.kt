/*
 * Checks FutureUtil.TriggerRegistration and the SettableFuture it reads. TriggerRegistration
 * reports a future's outcome to a TriggerCallback, which updates a TriggerUriRegistrar. Each
 * registrar starts registering, with backoffStep 4 and next as its only queued trigger. The flags
 * passed decide whether a success is stored. A registration runs either directly or as a task the
 * future runs on the calling thread once it is set.
 */
package trigger.async

import android.app.Application
import callback.TriggerCallback
import com.google.android.gms.measurement.internal.zzna
import java.util.concurrent.ExecutionException
import measurement.Flags
import measurement.TriggerUriRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FutureUtilTest {
    private val trigger = zzna("https://example.org/trigger", 1_700L, 42)
    private val next = zzna("https://example.org/next", 1_800L, 43)

    /**
     * Starts mid-registration at backoff step 4, with next as the only queued trigger.
     */
    private fun registrar(vararg flags: measurement.Flag) =
        TriggerUriRegistrar(TriggerUriRegistrar.Service(TriggerUriRegistrar.Config(flags.toSet())), listOf(next))
            .apply { registering = true; backoffStep = 4 }

    @Test
    fun successStoresTheTriggerAndMovesOn() {
        val registrar = registrar(Flags.STORE_REGISTERED_TRIGGERS)
        val future = SettableFuture.create<Any?>()
        val callback = TriggerCallback(registrar, trigger)
        // The executor runs the task inline, so it fires as soon as set is called.
        future.addTask(FutureUtil.TriggerRegistration<Any?>(future, callback)) { it.run() }
        future.set(Unit)
        // With the store flag, the trigger's 1_700 is kept under 42, the two values the trigger
        // was built with.
        assertEquals(1_700L, registrar.storage().loadRegisteredTriggers()[42])
        // Success resets the backoff from 4 to 1 and advances to next.
        assertEquals(1, registrar.backoffStep)
        assertSame(next, registrar.current)
        assertNull(callback.failure)

        val unstored = registrar()
        // Here a future that is already set is run directly, without going through addTask.
        FutureUtil.TriggerRegistration<Any?>(SettableFuture.create<Any?>().apply { set(Unit) }, TriggerCallback(unstored, trigger)).run()
        // Without the store flag, nothing is kept and the backoff stays at 4, though the registrar
        // still moves on to next.
        assertEquals(0, unstored.storage().loadRegisteredTriggers().size())
        assertEquals(4, unstored.backoffStep)
        assertSame(next, unstored.current)
    }

    @Test
    fun failureAndANotDoneFutureGoToTheCallback() {
        val error = IllegalStateException("rejected")
        val registrar = registrar(Flags.STORE_REGISTERED_TRIGGERS)
        val failedCallback = TriggerCallback(registrar, trigger)
        FutureUtil.TriggerRegistration<Any?>(SettableFuture.create<Any?>().apply { setException(error) }, failedCallback).run()
        // The future's own exception reaches the callback unchanged.
        assertSame(error, failedCallback.failure)
        assertFalse(registrar.registering)
        // A failure stops registering and raises the backoff from 4 to 5.
        assertEquals(5, registrar.backoffStep)

        val waiting = TriggerCallback(registrar(), trigger)
        // The future is never set, so run finds it not done.
        FutureUtil.TriggerRegistration<Any?>(SettableFuture.create<Any?>(), waiting).run()
        assertTrue(waiting.failure is IllegalStateException)
        // Only the message's fixed prefix is checked; the rest is not.
        assertTrue(waiting.failure!!.message!!.startsWith("Future was expected to be done: "))
    }

    @Test
    fun settableFutureCompletesOnce() {
        val future = SettableFuture.create<String>()
        assertFalse(future.isDone)
        assertTrue(future.set("value"))
        // A second set returns false and leaves the first value in place.
        assertFalse(future.set("again"))
        assertEquals("value", future.get())

        val failing = SettableFuture.create<String>()
        val error = RuntimeException("boom")
        failing.setException(error)
        try {
            failing.get()
            fail()
        } catch (e: ExecutionException) {
            // get wraps the stored exception as the cause of an ExecutionException.
            assertSame(error, e.cause)
        }
        // tryGetFailure returns the exception itself, unwrapped.
        assertSame(error, failing.tryGetFailure())
    }
}
