package util.source

import util.sequence.Sequence

/** A sequence offered as a source of items. */
fun interface SequenceSource<T> : Sequence<T>
