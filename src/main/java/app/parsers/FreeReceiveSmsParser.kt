package app.parsers

import app.config.SiteAddress
import app.phones.CountryItem
import app.phones.MessageItem
import app.phones.PhoneItem
import app.phones.PhoneStatus
import of.*
import of.f

class FreeReceiveSmsParser : AlternateSmsPageParser {
    override fun parseMessages(document: f): List<MessageItem> {
        // The first two ".row" matches are skipped. The lambda never returns null, so every
        // remaining row is kept.
        val elements = document.P(".row").drop(2)
        return elements.mapNotNull {
            val no = it.L().d(".text-success").e()
            val countryCode = it.L().d(".d-lg-block").e()
            val hotKey = it.L().d(".col-lg-8").e()
            MessageItem(no, countryCode, hotKey)
        }.toList()
    }

    override fun parseCountries(document: f): List<CountryItem> {
        val countryElements = document.P(".p-3")
        return countryElements.map {
            val name = it.P(".text-muted").e()
            // Cutting at "/en/" leaves the site root, and the relative src is appended to it. A
            // missing src yields the root alone.
            val baseUrl = SiteAddress.of("https://www.freereceivesms.com/en/").substringBefore("/en/")
            val imgUrl = baseUrl + (it.P(".img-fluid").firstOrNull()?.c("src") ?: "")
            // Only the part after "/en/" is kept. A missing link gives "".
            val url = it.P(".nav-link").firstOrNull()?.c("href")?.substringAfter("/en/") ?: ""
            CountryItem(name, imgUrl, url)
        }.toList()
    }

    override fun parsePhones(document: f): List<PhoneItem> {
        val messageElements = document.P(".col-md-4")
        return messageElements.map {
            PhoneItem(
                flagImageUrl = SiteAddress.of("https://www.freereceivesms.com/en/").substringBefore("/en") + it.L().b("src"),
                number = it.L().d(".text-truncate").e(),
                detailsUrl = it.L().b("href"),
                false,
                false,
                PhoneStatus.None,
                true
            )
        }.toList()
    }

    override fun hasNextPage(document: f): Boolean {
        // The current page (".disabled") and the last ".page-item" are compared as numbers, so page
        // 9 of 10 has a next page. A missing or non-numeric text counts as 0.
        return (document.P(".disabled").e().toIntOrNull() ?: 0) < (document.P(".page-item").lastOrNull()?.R()?.toIntOrNull() ?: 0)
    }
}
