/*
 * For every history state collected, re-emits the same page to downstream with each phone passed
 * through a loader from the model.
 */
package phones.domain

import androidx.paging.PagingData
import androidx.paging.map
import app.phones.PhoneItem
import kotlinx.coroutines.flow.FlowCollector
import state.HistoryUiState

/**
 * On every change of the stored phones, emits the loaded page with each phone's favourite, history and
 * status read again from the database.
 */
class StatusCollector(
    private val downstream: FlowCollector<PagingData<PhoneItem>>,
    private val page: PagingData<PhoneItem>,
    private val model: PhonesModel,
) : FlowCollector<HistoryUiState<List<PhoneItem>>> {
    /**
     * The value is only a trigger: a Success and an Error both re-map the same page.
     */
    override suspend fun emit(value: HistoryUiState<List<PhoneItem>>) {
        // A new loader is made for each emission and shared by every item of that page.
        val loader = model.PhoneLoader()
        downstream.emit(page.map { loader(it) })
    }
}
