/*
 * Reads phones, countries and a number's page through PhonesDataRepository from the SmsSites pages
 * of each of the two sources. It checks paging, URLs, flag images and messages. The source comes
 * from the remoteconfig.provider_id system property, which repository() sets before it builds the
 * repository. stopSites clears the property, so one test's choice never reaches the next test. The
 * first-start flag is checked here as well, since it belongs to the same repository.
 */
package data

import app.config.RemoteConfig
import app.parsers.CaseTextSmsParser
import app.parsers.FreeReceiveSmsParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jsoup.Jsoup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class PhonesDataRepositoryTest {
    /**
     * One SmsSites per test instance, started before each test and stopped after it.
     */
    private val sites = SmsSites()

    @Before
    fun startSites() = sites.start().useForApp()

    @After
    fun stopSites() {
        sites.stop()
        System.clearProperty("remoteconfig.provider_id")
    }

    private fun repository(providerId: Int?): PhonesDataRepository {
        // The property is set before the repository is built. A null id leaves it unset, and the
        // first test shows that this reads the first source's pages.
        if (providerId != null) System.setProperty("remoteconfig.provider_id", providerId.toString())
        return PhonesDataRepository(RuntimeEnvironment.getApplication(), CaseTextSmsParser(), FreeReceiveSmsParser(), RemoteConfig())
    }

    @Test
    fun sourceOneReadsPhonesCountriesAndNumberPageWithAddedMessage() = runBlocking {
        val repository = repository(null)
        // isFirstStart stays true until markFirstStartDone is called on the repository.
        assertTrue(repository.isFirstStart())
        repository.markFirstStartDone()
        assertFalse(repository.isFirstStart())
        val phones = repository.getAvailablePhones(1)
        // Page 1 of the first source holds all eight phones, so hasMore is false.
        assertEquals(8, phones.items.size)
        assertFalse(phones.hasMore)
        val first = phones.items[0]
        assertEquals("+1 2025550101", first.number)
        // The details URL stays relative, exactly as it appears on the list page.
        assertEquals("us/12025550101.html", first.detailsUrl)
        assertTrue(first.flagImageUrl.endsWith("/receive-sms-free.cc/flags/us.png"))

        val countries = repository.getAvailableCountries(1)
        assertEquals(listOf("United States", "United Kingdom", "Canada"), countries.items.map { it.name })
        assertEquals("us/", countries.items[0].phonesListUrl)
        // The first source splits its countries over two pages: page 1 reports more pages and page
        // 2 reports none.
        assertTrue(countries.hasMore)
        assertFalse(repository.getAvailableCountries(2).hasMore)

        // The added message appears ahead of the one already on the page, which is why it is
        // messages[0] below.
        sites.addMessage("12025550101", "Twitter account", "Your code is 112233")
        val details = repository.fetchDocument(first.detailsUrl).first()
        // The number on the details page has no space, unlike the display form in the phone list.
        assertEquals("+12025550101", details.number)
        assertTrue(details.flagImageUrl!!.endsWith("/flags/us.png"))
        assertEquals(listOf("Twitter", "Google"), details.messages.map { it.senderName })
        assertEquals("Your code is 112233", details.messages[0].messageText)
    }

    @Test
    fun providerTwoFromRemoteConfigReadsTheSecondSite() = runBlocking {
        val repository = repository(2)
        // setCountry chooses the country path whose phones the second source lists, here the US
        // one.
        repository.setCountry("us/")
        val phones = repository.getAvailablePhones(1)
        assertEquals(listOf("+1 2025550101", "+1 2025550102", "+1 2025550103"), phones.items.map { it.number })
        // The second source's details URLs are absolute paths with a language prefix, unlike the
        // first source's relative ones.
        assertEquals("/en/us/12025550101/", phones.items[0].detailsUrl)
        assertTrue(phones.items[0].flagImageUrl.endsWith("/www.freereceivesms.com/static/flags/us.png"))
        assertTrue(phones.hasMore)
        assertFalse(repository.getAvailablePhones(2).hasMore)
        // pager builds ten page-item entries and marks entry n disabled, the way the current page
        // is marked. hasNextPage is true when page 1 is disabled and false when page 10, the last
        // one, is.
        val pager = { n: Int -> Jsoup.parse((1..10).joinToString("") { "<li class=\"page-item${if (it == n) " disabled" else ""}\">$it</li>" }) }
        assertTrue(FreeReceiveSmsParser().hasNextPage(pager(1)))
        assertFalse(FreeReceiveSmsParser().hasNextPage(pager(10)))

        val countries = repository.getAvailableCountries(1).items
        assertEquals(5, countries.size)
        assertEquals("United Kingdom", countries[1].name)
        assertEquals("gb/", countries[1].phonesListUrl)

        sites.addMessage("+44 7700900123", "Bank", "Code 5566")
        // The number page is fetched directly by its path. The added message comes first again,
        // and the page's own message follows it.
        val details = repository.fetchDocument("/en/gb/447700900123/").first()
        assertEquals("+447700900123", details.number)
        assertEquals(listOf("Bank", "WhatsApp"), details.messages.map { it.senderName })
        assertEquals("Your WhatsApp code: 402-118", details.messages[1].messageText)
    }
}
