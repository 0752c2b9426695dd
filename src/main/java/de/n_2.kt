package de

/** Kotlin's StringsKt under its shrinker name. */
object n_2 {
    @JvmStatic fun f1(text: String, delimiter: String, missingDelimiterValue: String): String = text.substringAfter(delimiter, missingDelimiterValue)
    @JvmStatic fun j1(text: String, delimiter: String): String = text.substringBefore(delimiter)
    /** `s.substringAfter(delimiter)`: the number without its "+CC " prefix (the "short" copy). */
    @JvmStatic fun g1(s: String, delimiter: Char): String = s.substringAfter(delimiter)
}
