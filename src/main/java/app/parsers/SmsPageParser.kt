package app.parsers

import app.phones.CountryItem
import app.phones.MessageItem
import app.phones.PhoneItem
import of.f
import of.h_2

/**
 * Reads the pages of source 1 (receive-sms-free.cc): phone lists, countries, a number's page and its parts.
 */
interface SmsPageParser {
    fun parsePhones(document: f): List<PhoneItem>
    fun parseCountries(document: f): List<CountryItem>
    fun parseMessages(document: f): List<MessageItem>
    fun hasNextPage(document: f): Boolean
    fun parseName(element: h_2): String
    fun parseImageUrl(element: h_2): String?
}
