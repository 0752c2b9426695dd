/*
 * Wraps a jsoup CharacterReader with newline tracking turned on. consumeTo records where each read
 * starts and how long it is, and m reports the reader's current line and column.
 */
package pf

import org.jsoup.parser.CharacterReader

/**
 * jsoup's CharacterReader as the parse-error form of stacktrace.CompositeTrimmer reads it: the last
 * read started at f_3 and took e characters, and m() is the cursor as line:column. Reading goes
 * through the real jsoup reader.
 */
class a_2(input: String) {
    private val reader = CharacterReader(input).apply { trackNewlines(true) }

    @JvmField var f_3 = 0
    @JvmField var e = 0

    fun consumeTo(c: Char): String {
        f_3 = reader.pos()
        // For example, reading "ab;c" to ';' from the start returns "ab", with f_3 at 0 and e at
        // 2.
        return reader.consumeTo(c).also { e = it.length }
    }

    fun m(): String = "${reader.lineNumber()}:${reader.columnNumber()}"
}
