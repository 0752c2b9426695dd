/*
 * Extends util.sequence.Sequence with drop, which callers use instead of iterating past the first
 * n items.
 */
package util.sequence

/** A sequence that can skip its first n items without iterating them. */
interface DropTakeSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
