/*
 * Gathers the fixed Compose alignments that layouts read as a_2.a_3 fields. @JvmField makes each
 * one a static field, so Java reads it without a getter.
 */
package w0

import androidx.compose.ui.Alignment

/** Alignment under the shrinker's name; a_3 is its Companion. */
object a_2 {
    object a_3 {
        /** The dialog button rows centre their buttons vertically. */
        @JvmField
        val h: Alignment.Vertical = Alignment.CenterVertically

        /** The empty-state column centres its title and description. */
        @JvmField
        val j: Alignment.Horizontal = Alignment.CenterHorizontally

        /** A list row's box keeps the Box default. */
        @JvmField
        val a: Alignment = Alignment.TopStart
    }
}
