/*
 * Parser contract for the second source's pages: each method reads one parsed jsoup Document and
 * returns items or, for hasNextPage, whether paging continues.
 */
package app.parsers

import app.phones.CountryItem
import app.phones.MessageItem
import app.phones.PhoneItem
import org.jsoup.nodes.Document

/**
 * Reads the pages of source 2 (www.freereceivesms.com): phone lists, countries and a number's messages.
 */
interface AlternateSmsPageParser {
    fun parsePhones(document: Document): List<PhoneItem>
    fun parseCountries(document: Document): List<CountryItem>
    fun parseMessages(document: Document): List<MessageItem>
    fun hasNextPage(document: Document): Boolean
}
