/*
 * Stand-in for Google DataTransport's scheduling runtime (not served here): the backends by name,
 * the executor that delivers their responses, and the log.
 */
package transport

import java.util.concurrent.Executor
import java.util.logging.Logger
import transport.model.Event
import transport.model.TransportContext

fun interface TransportBackend {
    fun send(event: Event): BackendResponse
}

class BackendResponse(val ok: Boolean)

class TransportRuntime(val backends: Map<String, TransportBackend>, val executor: Executor) {
    /** The responses delivered, with the context each was for. */
    val delivered = ArrayList<Pair<TransportContext, BackendResponse>>()

    companion object {
        val logger: Logger = Logger.getLogger("TransportRuntime")
    }
}

/** Delivers a backend's response for a context to the runtime. */
class SendRunnable(
    private val runtime: TransportRuntime,
    private val context: TransportContext,
    private val response: BackendResponse
) : Runnable {
    override fun run() {
        runtime.delivered.add(context to response)
    }
}
