/*
 * Each invocation suspends until the model's database repository has cleared the history. A
 * failure from that call propagates to whoever invoked the task.
 */
package phones.domain

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Clears the history: no stored phone stays in it.
 */
class ClearHistoryTask(
    private val model: PhonesModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.dbRepository.clearHistory()
    }
}
