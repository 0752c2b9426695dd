package app.config

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.phones.PhoneItem
import app.phones.PhoneRepository

/**
 * The phones of the current source (and country, when one is set), page by page from 1; a next page follows
 * while the site has more.
 */
class AppSettings(private val repository: PhoneRepository) : PagingSource<Int, PhoneItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhoneItem> {
        val page = params.key ?: 1
        return try {
            val result = repository.getAvailablePhones(page)
            LoadResult.Page(result.items, null, if (result.hasMore) page + 1 else null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PhoneItem>): Int? = null
}
