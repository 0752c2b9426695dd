/* Stand-in for a DivKit configuration value (an internal of the Yandex Mobile Ads SDK, not served here): a size limit. */
package ui.util

class SizeLimit(val limit: Int)
