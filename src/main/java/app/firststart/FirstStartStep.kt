/*
 * Enum of tabs in order; ENTRIES exposes entries as a static field for Java callers.
 */
package app.firststart

import kotlin.enums.EnumEntries

/** The main screen's tabs in page order; a tab's title is its name. */
enum class FirstStartStep {
    Phones, Countries, Favourites, History;

    companion object {
        @JvmField
        val ENTRIES: EnumEntries<FirstStartStep> = entries
    }
}
