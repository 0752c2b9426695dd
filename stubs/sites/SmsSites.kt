// Stand-in for the two SMS websites the app reads, receive-sms-free.cc (source 1) and www.freereceivesms.com
// (source 2): one small HTTP server on this machine that keeps countries, numbers and their messages as data
// and renders, for each site under http://127.0.0.1:<port>/<site host>/, the pages the app's parsers read
// (home, a country's numbers page by page, the countries, a number's page with its messages). A message added
// with addMessage shows on the number's page from the next load. useForApp() points the app at it through the
// app.config.SiteAddress setting. The flag images the pages name are one-colour PNGs made here from the country code.
package sites

import app.config.SiteAddress
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO

/**
 * Serves every request from one root handler that splits the path into a site host and the rest,
 * answers flag PNG paths under each site's own flag folder, and hands all other paths to that
 * site's renderer, sending a 404 page when the host or renderer gives null. Each renderer reads a
 * two-segment path first as a country plus a number's digits, and otherwise as a page of that
 * country's list. Paging goes through paged, which gives null for a page that is not a number,
 * below 1 or empty; with the default pageSize of 3, page 2 of the four us numbers holds only the
 * fourth. Each number's message list is locked both when addMessage prepends to it and when a page
 * copies it, since the server thread and the caller differ. start must come before address,
 * useForApp or any page render.
 */
class SmsSites(
    val countries: List<Country> = DEFAULT_COUNTRIES,
    numbers: List<Number> = DEFAULT_NUMBERS,
    private val pageSize: Int = 3,
) {
    class Country(val code: String, val name: String)
    class Number(val country: String, val prefix: String, val national: String, vararg messages: Message) {
        val digits get() = prefix.removePrefix("+") + national
        val messages = messages.toMutableList()
    }
    class Message(val sender: String, val text: String, val sentAt: Long = System.currentTimeMillis())

    val numbers: List<Number> = numbers.toList()
    private var server: HttpServer? = null

    /** http://127.0.0.1:port, the base address that SiteAddress takes; valid after start(). */
    val address get() = "http://127.0.0.1:" + server!!.address.port

    fun start(port: Int = 0): SmsSites = apply {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> try { respond(exchange) } finally { exchange.close() } }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Points every address the app writes at this server (the SiteAddress system property). */
    fun useForApp() {
        System.setProperty(SiteAddress.PROPERTY, address)
    }

    /** Adds a message to the number (given as its digits, e.g. "12025550101"), newest first on its page. */
    fun addMessage(number: String, sender: String, text: String) {
        val phone = numbers.first { it.digits == number.filter(Char::isDigit) }
        synchronized(phone.messages) { phone.messages.add(0, Message(sender, text)) }
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val host = path.removePrefix("/").substringBefore('/')
        val page = path.removePrefix("/$host")
        val flags = if (host == SITE_2) "/static/flags/" else "/flags/"
        if (host in listOf(SITE_1, SITE_2) && page.startsWith(flags) && page.endsWith(".png")) {
            val png = flag(page.removePrefix(flags).removeSuffix(".png"))
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.write(png)
            return
        }
        val html = when (host) {
            SITE_1 -> siteOne(page)
            SITE_2 -> siteTwo(page.removePrefix("/en"))
            else -> null
        }
        val body = (html ?: "<html><body><h1>Not found</h1></body></html>").toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(if (html == null) 404 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    // Source 1: "/", "/regions/{n}.html", "/{country}/{n}.html", "/{country}/{digits}.html"
    private fun siteOne(path: String): String? {
        val base = "$address/$SITE_1"
        fun list(items: List<String>, more: Boolean) = page(
            "<ul class=\"clearfix\">${items.joinToString("")}</ul>" +
                "<div class=\"pagination\">${if (more) "<a>Next</a>" else "<span>End</span>"}</div>"
        )
        fun phoneRow(n: Number) = "<li><img src=\"$base/flags/${n.country}.png\"><a href=\"${n.country}/${n.digits}.html\">" +
            "<span>${n.prefix} ${n.national}</span></a></li>"
        if (path == "/" || path.isEmpty()) return list(numbers.map(::phoneRow), false)
        val parts = path.removePrefix("/").removeSuffix(".html").split('/')
        if (parts.size != 2) return null
        if (parts[0] == "regions") return paged(countries, parts[1]) { items, more ->
            list(items.map {
                "<li><img src=\"$base/flags/${it.code}.png\"><a href=\"${it.code}/\"><span>${esc(it.name)} Phone Number</span></a></li>"
            }, more)
        }
        numbers.firstOrNull { it.country == parts[0] && it.digits == parts[1] }?.let { n ->
            val rows = messagesOf(n).joinToString("") {
                "<div><div>${esc(it.sender)}</div><div>${ago(it)}</div><div>${esc(it.text)}</div></div>"
            }
            return page(
                "<div class=\"name\"><div><img src=\"$base/flags/${n.country}.png\"></div>" +
                    "<h1><span class=\"copys btn2\">${n.prefix}${n.national}</span></h1></div>" +
                    "<div class=\"casetext\"><div class=\"head\"><div>From</div><div>Time</div><div>Text</div></div>$rows</div>"
            )
        }
        return paged(numbers.filter { it.country == parts[0] }, parts[1]) { items, more -> list(items.map(::phoneRow), more) }
    }

    // Source 2: "/en/", "/en/countrys/", "/en/{country}/{n}/", "/en/{country}/{digits}/"
    private fun siteTwo(path: String): String? {
        fun list(items: List<Number>, pager: String) = page(items.joinToString("") {
            "<div class=\"col-md-4\"><a href=\"/en/${it.country}/${it.digits}/\"><img src=\"/static/flags/${it.country}.png\">" +
                "<h5 class=\"text-truncate\">${it.prefix} ${it.national}</h5></a></div>"
        } + pager)
        if (path == "/") return list(numbers, "")
        if (path == "/countrys/") return page(countries.joinToString("") {
            "<div class=\"p-3\"><a class=\"nav-link\" href=\"/en/${it.code}/\"><img class=\"img-fluid\" src=\"/static/flags/${it.code}.png\">" +
                "<span class=\"text-muted\">${esc(it.name)}</span></a></div>"
        })
        val parts = path.trim('/').split('/')
        if (parts.size != 2) return null
        numbers.firstOrNull { it.country == parts[0] && it.digits == parts[1] }?.let { n ->
            return page(
                "<div class=\"row\"><button data-clipboard-text=\"${n.prefix}${n.national}\">Copy</button>" +
                    "<img src=\"/static/flags/${n.country}.png\"></div><div class=\"row\"><div>Messages</div></div>" +
                    messagesOf(n).joinToString("") {
                        "<div class=\"row\"><div class=\"text-success\">${esc(it.sender)}</div>" +
                            "<div class=\"d-lg-block\">${ago(it)}</div><div class=\"col-lg-8\">${esc(it.text)}</div></div>"
                    }
            )
        }
        val all = numbers.filter { it.country == parts[0] }
        return paged(all, parts[1]) { items, _ ->
            val n = parts[1].toInt()
            val last = (all.size + pageSize - 1) / pageSize
            val pager = if (last < 2) "" else "<ul class=\"pagination\">" +
                (1..last).joinToString("") { "<li class=\"page-item${if (it == n) " disabled" else ""}\"><a>$it</a></li>" } + "</ul>"
            list(items, pager)
        }
    }

    /** Page n (from 1) of the items, or null (404) when there is no such page. */
    private fun <T> paged(all: List<T>, n: String, render: (List<T>, Boolean) -> String): String? {
        val number = n.toIntOrNull() ?: return null
        val items = all.drop((number - 1) * pageSize).take(pageSize)
        if (number < 1 || items.isEmpty()) return null
        return render(items, all.size > number * pageSize)
    }

    /** A flag placeholder: one rectangle in a colour of its own for each country code. */
    private fun flag(code: String): ByteArray {
        val image = BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.getHSBColor((code.hashCode() * 37 % 360 + 360) % 360 / 360f, 0.7f, 0.85f)
            fillRect(0, 0, image.width, image.height)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun messagesOf(n: Number) = synchronized(n.messages) { n.messages.toList() }

    private fun ago(m: Message) = "${(System.currentTimeMillis() - m.sentAt) / 60000} minutes ago"

    private fun page(body: String) = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>$body</body></html>"

    private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    companion object {
        const val SITE_1 = "receive-sms-free.cc"
        const val SITE_2 = "www.freereceivesms.com"

        val DEFAULT_COUNTRIES = listOf(
            Country("us", "United States"), Country("gb", "United Kingdom"), Country("ca", "Canada"),
            Country("de", "Germany"), Country("fr", "France"),
        )
        val DEFAULT_NUMBERS
            get() = listOf(
                Number("us", "+1", "2025550101", Message("Google", "G-482913 is your Google verification code.")),
                Number("us", "+1", "2025550102", Message("Telegram", "Telegram code: 55120")),
                Number("us", "+1", "2025550103"),
                Number("us", "+1", "2025550104", Message("Amazon", "Your Amazon OTP is 730114")),
                Number("gb", "+44", "7700900123", Message("WhatsApp", "Your WhatsApp code: 402-118")),
                Number("ca", "+1", "6135550142"),
                Number("de", "+49", "15510012345", Message("Uber", "Your Uber code is 9921")),
                Number("fr", "+33", "612345678"),
            )
    }
}
