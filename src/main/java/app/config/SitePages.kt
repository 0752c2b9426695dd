/*
 * Base paging source for numbered site pages: subclasses supply fetch, and this class turns its
 * result into Paging load results.
 */
package app.config

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * A site's list page by page from 1: [fetch] gives a page's items and whether the site has more, and a next
 * page follows while it has; a failure becomes the load's error.
 */
abstract class SitePages<T : Any> : PagingSource<Int, T>() {
    protected abstract suspend fun fetch(page: Int): Pair<List<T>, Boolean>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // A null key marks the first load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val (items, hasMore) = fetch(page)
            // There is no previous key, so paging only moves forward; page 3 with more pages gives
            // next key 4.
            LoadResult.Page(items, null, if (hasMore) page + 1 else null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}
