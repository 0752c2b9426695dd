package ba

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** R8 host of `launch` and `Char.isWhitespace`. */
object b_2 {
    /**
     * `scope.launch(context, start, block)` in its compiled-default shape: [start] is the
     * CoroutineStart ordinal; bit 0 of [mask] set = default context, bit 1 = default start.
     */
    @JvmStatic
    fun A(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block,
        )

    /** `c.isWhitespace()`. */
    @JvmStatic fun y(c: Char): Boolean = c.isWhitespace()
}
