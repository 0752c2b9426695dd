/*
 * Coroutine body that drains a flow with a no-op collector, so only the flow's own side effects,
 * such as onEach actions, take effect.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

/**
 * The body of `flow.launchIn(scope)`: collects [flow] in the launched coroutine. The second
 * argument is the compiled suspend lambda's completion slot, which callers pass as null.
 */
class CollectBlock(private val flow: Flow<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow completes, and rethrows the flow's failure if it has one.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.collect()
}
