/*
 * Downloads pages from public SMS-receiving sites with Jsoup and turns them into paged phone
 * lists, paged country lists and per-phone details, handing the HTML to one of two parsers. The
 * source site is chosen once, at construction, from a remote-config provider id. Every public
 * fetch then branches on that source when it runs. setCountry changes the phone-list address that
 * later list calls build, and each blocking Jsoup request runs on Dispatchers.IO. A first-start
 * flag is kept separately in shared preferences.
 */
package data

import android.content.Context
import app.config.RemoteConfig
import app.config.SiteAddress
import app.parsers.AlternateSmsPageParser
import app.parsers.SmsPageParser
import app.phones.CountriesPagerResult
import app.phones.PhoneDetails
import app.phones.PhoneRepository
import app.phones.PhonesPagerResult
import app.phones.SmsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import lf.*
import org.jsoup.Jsoup

/**
 * Both country and source are mutable state read at each call. A country set through setCountry
 * affects only phone-list requests made afterwards.
 */
class PhonesDataRepository(context: Context, private val receiveSmsParser: SmsPageParser, private val freeReceiveSmsParser: AlternateSmsPageParser, remoteConfig: RemoteConfig) : PhoneRepository {

    /**
     * This value is joined directly with the page number to form the phone-list path. A null value
     * means the site's unfiltered front page, where page is ignored.
     */
    private var country: String? = null

    private val preferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    /**
     * This default stays in place whenever the remote provider id is not one of the four mapped
     * values.
     */
    private var source: SmsProvider = SmsProvider.ReceiveSmsFree

    init {
        remoteConfig.fetch()
        // Remote config picks the SMS source; unknown values keep the default
        with(remoteConfig.getProviderId()) {
            // Example: id 2 routes every later list, country and detail call to
            // freeReceiveSmsParser, while ids 0 or 5 keep ReceiveSmsFree.
            source = when (this) {
                3 -> SmsProvider.SmsToMe
                1 -> SmsProvider.ReceiveSmsFree
                2 -> SmsProvider.FreeReceiveSms
                4 -> SmsProvider.ReceiveSms
                else -> source
            }
        }
    }

    override fun setCountry(country: String?) {
        this.country = country
    }

    override fun isFirstStart(): Boolean {
        // The stored flag says the first start is done.
        return !preferences.getBoolean("app_first_start", false)
    }

    /**
     * Because apply updates the in-memory preferences at once, isFirstStart returns false right
     * away, even before the disk write finishes.
     */
    override fun markFirstStartDone() {
        preferences.edit().putBoolean("app_first_start", true).apply()
    }

    /**
     * Any exception from the network request or the parser propagates to the caller unchanged.
     */
    override suspend fun getAvailablePhones(page: Int): PhonesPagerResult {
        try {
            return when (source) {
                SmsProvider.SmsToMe -> TODO()
                SmsProvider.ReceiveSmsFree -> getReceiveSmsFreePhones(page)
                SmsProvider.FreeReceiveSms -> getFreeReceiveSmsPhones(page)
                SmsProvider.ReceiveSms -> TODO()
            }
        } catch (e: Exception) {
            throw e
        }
    }

    private suspend fun getReceiveSmsFreePhones(page: Int): PhonesPagerResult {
        // Example: with country "ab" and page 3 the path ends "ab3.html", with no separator
        // between country and page.
        val phonePageRequest = when (country) {
            null -> Jsoup.connect(SiteAddress.of("https://receive-sms-free.cc/"))
            else -> Jsoup.connect(SiteAddress.of("https://receive-sms-free.cc/$country$page.html"))
        }.apply {
            b()
        }
        // Jsoup's get blocks on network I/O, so it is run off the caller's dispatcher.
        val phonePage = withContext(Dispatchers.IO) {
            phonePageRequest.get()
        }

        return PhonesPagerResult(
            items = receiveSmsParser.parsePhones(phonePage),
            hasMore = receiveSmsParser.hasNextPage(phonePage)
        )
    }

    /**
     * This is a cold flow, so nothing is requested until it is collected. Each collection reads
     * source at that moment, reloads the page and emits exactly one PhoneDetails.
     */
    override fun fetchDocument(url: String) = flow {
        emit(
            when (source) {
                SmsProvider.SmsToMe -> TODO()
                SmsProvider.ReceiveSmsFree -> loadReceiveSmsPhone(url)
                SmsProvider.FreeReceiveSms -> loadFreeReceiveSmsPhone(url)
                SmsProvider.ReceiveSms -> TODO()
            }
        )
    }

    override suspend fun getAvailableCountries(page: Int): CountriesPagerResult {
        try {
            return when (source) {
                SmsProvider.SmsToMe -> TODO()
                SmsProvider.ReceiveSmsFree -> getReceiveSmsFreeCountries(page)
                // The page argument is not passed here, because this source's countries come from
                // a single page.
                SmsProvider.FreeReceiveSms -> getFreeReceiveSmsCountries()
                SmsProvider.ReceiveSms -> TODO()
            }
        } catch (e: Exception) {
            throw e
        }
    }

    private suspend fun getReceiveSmsFreeCountries(page: Int): CountriesPagerResult {
        // The page number goes straight into the regions path, and hasNextPage tells the caller
        // whether to ask for the next page.
        val request = Jsoup.connect(SiteAddress.of("https://receive-sms-free.cc/regions/$page.html")).apply() {
            b()
        }
        val response = withContext(Dispatchers.IO) {
            request.get()
        }

        return CountriesPagerResult(
            items = receiveSmsParser.parseCountries(response),
            hasMore = receiveSmsParser.hasNextPage(response)
        )
    }

    private suspend fun getFreeReceiveSmsCountries(): CountriesPagerResult {
        val request = Jsoup.connect(SiteAddress.of("https://www.freereceivesms.com/en/countrys/")).apply() {
            b()
        }
        val response = withContext(Dispatchers.IO) {
            request.get()
        }

        return CountriesPagerResult(
            items = freeReceiveSmsParser.parseCountries(response),
            // The one countries page is the whole list.
            hasMore = false
        )
    }

    private suspend fun getFreeReceiveSmsPhones(page: Int): PhonesPagerResult {
        val request = when (country) {
            null -> Jsoup.connect(SiteAddress.of("https://www.freereceivesms.com/en/"))
            else -> Jsoup.connect(SiteAddress.of("https://www.freereceivesms.com/en/$country$page/"))
        }.apply {
            b()
        }

        val response = withContext(Dispatchers.IO) {
            request.get()
        }

        return PhonesPagerResult(
            items = freeReceiveSmsParser.parsePhones(response),
            hasMore = freeReceiveSmsParser.hasNextPage(response)
        )
    }

    private suspend fun loadReceiveSmsPhone(number: String): PhoneDetails {
        val phoneContent = Jsoup.connect(SiteAddress.of("https://receive-sms-free.cc/$number")).apply() {
            b()
        }
        val phonePageDocument = withContext(Dispatchers.IO) {
            phoneContent.get()
        }

        // Only the first .name element is used. If there is none, name becomes an empty string and
        // region stays null.
        val nameElement = phonePageDocument.select(".name").firstOrNull()
        val name =
            nameElement?.let { receiveSmsParser.parseName(it) } ?: ""
        val region =
            nameElement?.let { receiveSmsParser.parseImageUrl(it) }
        val messages = receiveSmsParser.parseMessages(phonePageDocument)

        return PhoneDetails(name, region, messages)
    }

    private suspend fun loadFreeReceiveSmsPhone(number: String): PhoneDetails {
        // Example: an input containing "/en/xyz" keeps only "xyz", while a bare "xyz" has no
        // "/en/" and is kept whole. Both forms therefore load the same page.
        val phoneContent = Jsoup.connect(SiteAddress.of("https://www.freereceivesms.com/en/" + number.substringAfter("/en/", number))).apply() {
            b()
        }
        val phonePageDocument = withContext(Dispatchers.IO) {
            phoneContent.get()
        }

        val row = phonePageDocument.select(".row").firstOrNull()
        // Jsoup's Elements.attr returns the value from the first element in the row's subtree that
        // has the attribute, or an empty string. A missing row also gives an empty string.
        val number = row?.allElements?.attr("data-clipboard-text") ?: ""
        val region =
            SiteAddress.of("https://www.freereceivesms.com/en/").substringBefore("/en/") + (row?.allElements?.attr("src") ?: "")
        val messages = freeReceiveSmsParser.parseMessages(phonePageDocument)

        return PhoneDetails(number, region, messages)
    }


}
