/*
 * Exposes lazy-item placement animation as a static call that takes the item scope explicitly,
 * since animateItem is reachable only inside that scope.
 */
package d0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

object g_2 {
    /** A list row's modifier: it animates to its new place when rows are removed (no fades). */
    @JvmStatic
    fun g(scope: LazyItemScope): Modifier = with(scope) { Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null) }
}
