/* Stand-in for Google DataTransport's event model (not served here): the backend an event goes to, and the event. */
package transport.model

class TransportContext(private val backendName: String) {
    fun backendName(): String = backendName
}

class Event(val payload: ByteArray)
