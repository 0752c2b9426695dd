/* Stand-in for DivKit's colour value (an internal of the Yandex Mobile Ads SDK, not served here): ARGB. */
package qb

@JvmInline
value class a_2(val value: Int)
