package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** `source.onEach(action)`: each value goes to [action] before it is passed on. */
class CollectingFlow<T>(action: suspend (T) -> Unit, source: Flow<T>) : Flow<T> by source.onEach(action)
