/*
 * Exposes the underline text decoration as a static field for Java-style callers.
 */
package j2

import androidx.compose.ui.text.style.TextDecoration

/** TextDecoration's Companion under the shrinker's name; the tappable number is underlined. */
object g_2 {
    @JvmField
    val c: TextDecoration = TextDecoration.Underline
}
