package lf

import org.jsoup.Connection
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/** org.jsoup.Jsoup under its shrinker name. */
object c_2 {
    @JvmStatic fun a(url: String): Connection = Jsoup.connect(url)
}

/** Connection.get(): fetches and parses the page. */
fun Connection.a(): Document = get()

/** The request's one setting before the fetch: its timeout in milliseconds. */
fun Connection.b(): Connection = timeout(15000)
