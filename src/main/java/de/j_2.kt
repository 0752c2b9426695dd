package de

/** R8 host of `String.replace`. */
object j_2 {
    /** `s.replace(oldValue, newValue, ignoreCase)`. */
    @JvmStatic fun C0(s: String, oldValue: String, newValue: String, ignoreCase: Boolean): String = s.replace(oldValue, newValue, ignoreCase)
}
