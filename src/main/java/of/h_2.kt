package of

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Elements

/** org.jsoup.nodes.Element under its shrinker name, with the members the parsers call by letter. */
typealias h_2 = Element

fun Element.P(query: String): Elements = select(query)
fun Element.H(): Elements = children()
fun Element.L(): Elements = allElements
fun Element.R(): String = text()
fun Element.h(): Int = childNodeSize()
fun Element.m(): List<Node> = childNodes()
fun Element.c(key: String): String = attr(key)

// org.jsoup.select.Elements members by letter
fun Elements.b(key: String): String = attr(key)
fun Elements.d(query: String): Elements = select(query)
fun Elements.e(): String = text()
