package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** Readable name of LazyItemScope. */
typealias ItemScope = LazyItemScope

/** `Modifier.fillParentMaxWidth(fraction)` in this item's scope. */
fun LazyItemScope.parentWidth(fraction: Float): Modifier = Modifier.fillParentMaxWidth(fraction)
