/* Stand-in for DivKit's default histogram configuration (an internal of the Yandex Mobile Ads SDK, not served here). */
package ui.nav

class NavEntryHolder private constructor() {
    companion object {
        @JvmField val ENTRY = NavEntryHolder()
    }
}
