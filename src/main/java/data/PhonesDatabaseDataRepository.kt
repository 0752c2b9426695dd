/*
 * Keeps phone numbers in a local table through FavouritesDao and serves them through the PhoneDao
 * interface. Each number has one row carrying a favourites flag, a history flag and a status. A
 * row is deleted once it is no longer a favourite, not in the history and has no status. Every
 * one-shot query switches to Dispatchers.IO, and the two list methods turn the observed rows into
 * PhoneItem lists wrapped in HistoryUiState.
 */
package data

import favourites.db.FavouritesDao
import entity.PhoneEntity
import app.phones.PhoneItem
import app.phones.PhoneStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.phones.PhoneDao
import state.HistoryUiState

class PhonesDatabaseDataRepository(
    private val phoneDao: FavouritesDao
): PhoneDao {
    override suspend fun addToFavourites(item: PhoneItem): Boolean = withContext(Dispatchers.IO) {
        // Sets the favourite flag and keeps the item's history flag; a row id of -1 is treated as
        // a failed insert.
        val rowId = phoneDao.insert(PhoneEntity(item, true, item.addedToHistory))
        rowId.toInt() != -1
    }

    override suspend fun phoneAddedToFavourites(number: String): Boolean = withContext(Dispatchers.IO) {
        phoneDao.findByNumber(number)?.addedToFavourites == true
    }

    override suspend fun getPhoneStatus(number: String): PhoneStatus {
        return withContext(Dispatchers.IO) {
            phoneDao.findByNumber(number)?.status ?: PhoneStatus.None
        }
    }

    override fun historyPhonesList(): Flow<HistoryUiState<List<PhoneItem>>> {
        return try {
            phoneDao.observeAll().map { list ->
                HistoryUiState.Success(list.map { it.toPhoneItem() } )
            }
        } catch (e: Exception) {
            flow { emit(HistoryUiState.Error(e)) }
        }
    }

    override suspend fun setPhoneStatus(item: PhoneItem, status: PhoneStatus): Boolean = withContext(Dispatchers.IO) {
        val existing = phoneDao.findByNumber(item.number)
        // An entry left without a status that is neither a favourite nor in the history is removed
        // instead of updated
        if (status == PhoneStatus.None && existing?.addedToFavourites == false && !existing.addedToHistory) {
            val del = phoneDao.deleteByNumber(item.number)
            return@withContext del > 0
        }
        // The row is created first so that updateStatus has something to change; the status is
        // stored by its enum name.
        val exists = phoneDao.existsByNumber(item.number)
        if (!exists) {
            phoneDao.insert(PhoneEntity(item, item.addedToFavourites, item.addedToHistory))
        }
        val up = phoneDao.updateStatus(item.number, status.name)
        up > 0
    }

    override suspend fun addToHistory(item: PhoneItem): Boolean = withContext(Dispatchers.IO) {
        // Works like addToFavourites, but sets the history flag and keeps the item's favourite
        // flag.
        val rowId = phoneDao.insert(PhoneEntity(item, item.addedToFavourites, true))
        rowId.toInt() != -1
    }

    override suspend fun deleteFromFavourites(number: String): Boolean = withContext(Dispatchers.IO) {
        phoneDao.removeFromFavourites(number)
        val existing = phoneDao.findByNumber(number)
        // Also returns true when no row exists for the number.
        if (existing?.status == PhoneStatus.None && existing.addedToFavourites == false && !existing.addedToHistory) {
            val del = phoneDao.deleteByNumber(number)
            del > 0
        } else {
            true
        }
    }

    override suspend fun clearHistory(): Boolean = withContext(Dispatchers.IO) {
        // Returns false when no rows were affected.
        phoneDao.clearHistory() > 0
    }

    override suspend fun phoneAddedToHistory(number: String): Boolean = withContext(Dispatchers.IO) {
        phoneDao.findByNumber(number)?.addedToHistory == true
    }

    /**
     * This reads the same unfiltered observeAll stream as historyPhonesList.
     */
    override fun favouritesPhonesList(): Flow<HistoryUiState<List<PhoneItem>>> {
        return try {
            phoneDao.observeAll().map { list ->
                HistoryUiState.Success(list.map { it.toPhoneItem() } )
            }
        } catch (e: Exception) {
            flow { emit(HistoryUiState.Error(e)) }
        }
    }

    /**
     * Rows read from the table are always marked as available for the current source.
     */
    private fun PhoneEntity.toPhoneItem() = PhoneItem(
        flagImageUrl = flagUrl,
        number = number,
        detailsUrl = detailsUrl,
        addedToFavourites = addedToFavourites,
        addedToHistory = addedToHistory,
        status = status,
        isAvailableForCurrentSource = true,
    )
}
