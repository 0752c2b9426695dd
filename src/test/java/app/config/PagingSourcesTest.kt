/*
 * Runs the AppSettings and ConfigCache paging sources against the SmsSites test sites to check
 * their page keys and errors. Each test starts the sites, points the app at them and builds a
 * repository, and the sites stop afterwards.
 */
package app.config

import androidx.paging.PagingSource
import app.parsers.CaseTextSmsParser
import app.parsers.FreeReceiveSmsParser
import data.PhonesDataRepository
import kotlinx.coroutines.runBlocking
import org.jsoup.HttpStatusException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sites.SmsSites

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagingSourcesTest {
    private val sites = SmsSites()
    private lateinit var repository: PhonesDataRepository

    @Before
    fun startSites() {
        sites.start().useForApp()
        repository = PhonesDataRepository(RuntimeEnvironment.getApplication(), CaseTextSmsParser(), FreeReceiveSmsParser(), RemoteConfig())
    }

    @After
    fun stopSites() = sites.stop()

    private fun <T : Any> load(source: PagingSource<Int, T>, key: Int?) = runBlocking {
        // Append with a null key starts at page 1. The request asks for 20 items, with
        // placeholders off.
        source.load(PagingSource.LoadParams.Append(key ?: 1, 20, false))
    }

    @Test
    fun nextKeyFollowsUntilTheLastPage() {
        repository.setCountry("us/")
        val first = load(AppSettings(repository), null) as PagingSource.LoadResult.Page
        assertEquals(3, first.data.size)
        // The first page returns three numbers and points at page 2. Page 2 holds the last number,
        // so its nextKey is null.
        assertEquals(2, first.nextKey)
        val last = load(AppSettings(repository), 2) as PagingSource.LoadResult.Page
        assertEquals(listOf("+1 2025550104"), last.data.map { it.number })
        assertNull(last.nextKey)

        // ConfigCache is read straight from page 2, which gives two countries and no further page.
        val countries = load(ConfigCache(repository), 2) as PagingSource.LoadResult.Page
        assertEquals(listOf("Germany", "France"), countries.data.map { it.name })
        assertNull(countries.nextKey)
    }

    @Test
    fun secondSourceCountriesAreOnePage() {
        // The property is set before a new repository is built. It is cleared in finally so it
        // cannot carry into later tests.
        System.setProperty("remoteconfig.provider_id", "2")
        try {
            val source2 = PhonesDataRepository(RuntimeEnvironment.getApplication(), CaseTextSmsParser(), FreeReceiveSmsParser(), RemoteConfig())
            val countries = load(ConfigCache(source2), null) as PagingSource.LoadResult.Page
            assertEquals(sites.countries.map { it.name }, countries.data.map { it.name })
            assertNull(countries.nextKey)
        } finally {
            System.clearProperty("remoteconfig.provider_id")
        }
    }

    @Test
    fun failedLoadIsAnError() {
        repository.setCountry("xx/")
        // An unknown country path must come back as a LoadResult.Error that holds Jsoup's
        // HttpStatusException with 404, not as an exception thrown from load.
        val result = load(AppSettings(repository), null) as PagingSource.LoadResult.Error
        assertEquals(404, (result.throwable as HttpStatusException).statusCode)
        // Once the sites are stopped, loading countries fails as well and is reported as an Error.
        sites.stop()
        assertTrue(load(ConfigCache(repository), null) is PagingSource.LoadResult.Error)
    }
}
