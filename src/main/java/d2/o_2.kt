/*
 * Exposes three Compose font weights as static fields for Java-style callers: medium, semibold and
 * bold.
 */
package d2

import androidx.compose.ui.text.font.FontWeight

/** FontWeight's Companion under the shrinker's name: body, title and headline weights. */
object o_2 {
    @JvmField
    val e: FontWeight = FontWeight.Medium

    @JvmField
    val f: FontWeight = FontWeight.SemiBold

    @JvmField
    val g: FontWeight = FontWeight.Bold
}
