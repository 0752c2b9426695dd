package w

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

typealias b_2 = LazyItemScope

/** Modifier.fillParentMaxWidth(fraction) in the item's scope. */
fun LazyItemScope.c(fraction: Float): Modifier = Modifier.fillParentMaxWidth(fraction)
