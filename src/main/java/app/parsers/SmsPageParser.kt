/*
 * Parser contract for the first source. The whole-document methods return lists or the next-page
 * flag. parseName and parseImageUrl read a single element, and the image address may be absent.
 */
package app.parsers

import app.phones.CountryItem
import app.phones.MessageItem
import app.phones.PhoneItem
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * Reads the pages of source 1 (receive-sms-free.cc): phone lists, countries, a number's page and its parts.
 */
interface SmsPageParser {
    fun parsePhones(document: Document): List<PhoneItem>
    fun parseCountries(document: Document): List<CountryItem>
    fun parseMessages(document: Document): List<MessageItem>
    fun hasNextPage(document: Document): Boolean
    fun parseName(element: Element): String
    fun parseImageUrl(element: Element): String?
}
