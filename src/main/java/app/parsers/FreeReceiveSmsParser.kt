/*
 * Scrapes a second SMS listing page layout with jsoup through AlternateSmsPageParser. Messages
 * come from the .row blocks after the first two, countries from .p-3 cards and phones from
 * .col-md-4 cards. Paging compares the current page number with the last one. Site-relative image
 * paths become absolute by prefixing the configured site address, cut at its language segment.
 */
package app.parsers

import app.config.SiteAddress
import app.phones.CountryItem
import app.phones.MessageItem
import app.phones.PhoneItem
import app.phones.PhoneStatus
import org.jsoup.nodes.Document

class FreeReceiveSmsParser : AlternateSmsPageParser {
    override fun parseMessages(document: Document): List<MessageItem> {
        // The first two .row elements are skipped and never read as messages.
        val elements = document.select(".row").drop(2)
        return elements.mapNotNull {
            val no = it.allElements.select(".text-success").text()
            val countryCode = it.allElements.select(".d-lg-block").text()
            val hotKey = it.allElements.select(".col-lg-8").text()
            // Every remaining row becomes a message even when its fields are empty, because the
            // lambda never returns null.
            MessageItem(no, countryCode, hotKey)
        }.toList()
    }

    override fun parseCountries(document: Document): List<CountryItem> {
        val countryElements = document.select(".p-3")
        return countryElements.map {
            val name = it.select(".text-muted").text()
            // The address is cut before "/en/", so a relative src is appended to the bare site
            // root.
            val baseUrl = SiteAddress.of("https://www.freereceivesms.com/en/").substringBefore("/en/")
            val imgUrl = baseUrl + (it.select(".img-fluid").firstOrNull()?.attr("src") ?: "")
            // Only the part of the href after "/en/" is kept; a missing link gives an empty
            // string, and an href without "/en/" is kept whole.
            val url = it.select(".nav-link").firstOrNull()?.attr("href")?.substringAfter("/en/") ?: ""
            CountryItem(name, imgUrl, url)
        }.toList()
    }

    override fun parsePhones(document: Document): List<PhoneItem> {
        val messageElements = document.select(".col-md-4")
        return messageElements.map {
            // Here the address is cut at "/en" without the trailing slash, unlike in
            // parseCountries.
            PhoneItem(
                flagImageUrl = SiteAddress.of("https://www.freereceivesms.com/en/").substringBefore("/en") + it.allElements.attr("src"),
                number = it.allElements.select(".text-truncate").text(),
                detailsUrl = it.allElements.attr("href"),
                false,
                false,
                PhoneStatus.None,
                true
            )
        }.toList()
    }

    override fun hasNextPage(document: Document): Boolean {
        // The current page (".disabled") and the last ".page-item" are compared as numbers, so page
        // 9 of 10 has a next page. A missing or non-numeric text counts as 0.
        return (document.select(".disabled").text().toIntOrNull() ?: 0) < (document.select(".page-item").lastOrNull()?.text()?.toIntOrNull() ?: 0)
    }
}
