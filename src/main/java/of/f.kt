package of

/** org.jsoup.nodes.Document under its shrinker name. */
typealias f = org.jsoup.nodes.Document
