/* Stand-in for Google DataTransport's event store (not served here): the times of the stored events, in memory. */
package store

class EventStore(
    private val eventTimes: MutableList<Long>,
    private val maxAgeMillis: Long,
    private val now: () -> Long = System::currentTimeMillis
) {
    /** Drops the events older than the maximum age; returns how many went. */
    fun cleanUp(): Int {
        val oldest = now() - maxAgeMillis
        val before = eventTimes.size
        eventTimes.removeAll { it < oldest }
        return before - eventTimes.size
    }
}
