/*
 * Storage contract for favourites, history and per-number statuses. The suspend calls change or
 * query stored numbers and return a Boolean or a status. The two list methods return flows of list
 * state instead of single values.
 */
package app.phones

import kotlinx.coroutines.flow.Flow
import state.HistoryUiState

/**
 * The stored favourites, history and statuses of numbers.
 */
interface PhoneDao {
    suspend fun addToFavourites(item: PhoneItem): Boolean
    suspend fun phoneAddedToFavourites(number: String): Boolean
    suspend fun getPhoneStatus(number: String): PhoneStatus
    fun historyPhonesList(): Flow<HistoryUiState<List<PhoneItem>>>
    suspend fun setPhoneStatus(item: PhoneItem, status: PhoneStatus): Boolean
    suspend fun addToHistory(item: PhoneItem): Boolean
    suspend fun deleteFromFavourites(number: String): Boolean
    suspend fun clearHistory(): Boolean
    suspend fun phoneAddedToHistory(number: String): Boolean
    fun favouritesPhonesList(): Flow<HistoryUiState<List<PhoneItem>>>
}
