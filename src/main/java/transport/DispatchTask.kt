/*
 * Runnable that switches on kind and casts its four untyped slots to the types that branch needs.
 * Kind 0 sends an Event to the backend registered under the TransportContext's backend name. It
 * then queues a SendRunnable with the response on the runtime's executor and reports the outcome
 * to the continuation. Kinds 1 and 2 forward their slots to ap0.a_2.e and yx.e, and any other kind
 * goes to yx.c.
 */
package transport

import android.widget.ImageView

import com.yandex.mobile.ads.impl.ap0
import com.yandex.mobile.ads.impl.po0
import com.yandex.mobile.ads.impl.yx
import com.yandex.mobile.ads.impl.zk0

import kotlin.jvm.internal.a0_2

import transport.callback.GetPhoneStatusContinuation

import transport.model.Event
import transport.model.TransportContext

class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Hands the event to the backend registered for its context and reports the outcome.
            0 -> {
                // These casts come before the try, so slots of the wrong type throw
                // ClassCastException out of run, and cb is never completed.
                val run = first as TransportRuntime
                val tc = second as TransportContext
                val cb = third as GetPhoneStatusContinuation
                val ev = fourth as Event
                try {
                    val backend = run.backends[tc.backendName()]
                    // An unknown backend name is logged and handed to cb as an
                    // IllegalArgumentException, and nothing is sent or queued.
                    if (backend == null) {
                        val msg = String.format("Transport backend '%s' is not registered", tc.backendName())
                        TransportRuntime.logger.warning(msg)
                        cb.complete(IllegalArgumentException(msg))
                        return
                    }
                    // send runs on this thread. Only after it returns is SendRunnable queued and
                    // cb completed with null, so cb gets null only once send and execute have both
                    // succeeded.
                    val resp = backend.send(ev)
                    run.executor.execute(SendRunnable(run, tc, resp))
                    cb.complete(null)
                } catch (e: Exception) {
                    TransportRuntime.logger.warning("Error scheduling event " + e.message)
                    cb.complete(e)
                }
            }

            1 -> ap0.a_2.e(
                first as ap0.a_2,
                second as ap0,
                third as zk0,
                fourth as po0
            )

            2 -> `yx`.e(
                first as a0_2,
                second as `yx`,
                third as String,
                fourth as oa.b_2
            )

            else -> `yx`.c(
                first as a0_2,
                second as `yx`,
                third as String,
                fourth as ImageView
            )
        }
    }
}
