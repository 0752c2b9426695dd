/* Stand-in for Google DataTransport's SynchronizationGuard (not served here): the critical-section callback. */
package sync

/**
 * Lacks runCriticalSection, the method DataTransport's guard declares.
 */
interface SynchronizationGuard {
    fun interface CriticalSection<T> {
        fun execute(): T
    }
}
