package app.parsers

import app.phones.CountryItem
import app.phones.MessageItem
import app.phones.PhoneItem
import of.f

/**
 * Reads the pages of source 2 (www.freereceivesms.com): phone lists, countries and a number's messages.
 */
interface AlternateSmsPageParser {
    fun parsePhones(document: f): List<PhoneItem>
    fun parseCountries(document: f): List<CountryItem>
    fun parseMessages(document: f): List<MessageItem>
    fun hasNextPage(document: f): Boolean
}
