package app.config

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.phones.CountryItem
import app.phones.PhoneRepository

/**
 * The countries of the current source, page by page from 1; a next page follows while the site has more.
 */
class ConfigCache(private val repository: PhoneRepository) : PagingSource<Int, CountryItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CountryItem> {
        val page = params.key ?: 1
        return try {
            val result = repository.getAvailableCountries(page)
            LoadResult.Page(result.items, null, if (result.hasMore) page + 1 else null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CountryItem>): Int? = null
}
