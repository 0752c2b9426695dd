package de

/** R8 host of kotlin.text string helpers. */
object n_2 {
    /** `s.substringAfter(delimiter)`: the number without its "+CC " prefix (the "short" copy). */
    @JvmStatic fun g1(s: String, delimiter: Char): String = s.substringAfter(delimiter)
}
