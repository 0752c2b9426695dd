/*
 * IntOffset widens any Number to a Long before boxing, so an Int works too.
 */
package unit

typealias IntOffset = androidx.compose.ui.unit.IntOffset

/** The IntOffset that a packed Long holds (IntOffset's own constructor from it is internal). */
fun IntOffset(packed: Number): IntOffset = boxedOf(packed.toLong())
