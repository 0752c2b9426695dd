package app.flow

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** The countries' paged flow under the name the Java view model gives its type. */
class PhonesFlow<T : Any>(source: Flow<PagingData<T>>) : Flow<PagingData<T>> by source
