package lf

import org.jsoup.Connection

/** The request's one setting before the fetch, under its shrinker letter: its timeout in milliseconds. */
fun Connection.b(): Connection = timeout(15000)
