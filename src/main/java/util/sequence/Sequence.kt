package util.sequence

/** A lazily iterated sequence; it is also a Kotlin sequence. */
fun interface Sequence<T> : kotlin.sequences.Sequence<T>
