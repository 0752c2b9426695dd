package androidx.compose.ui.platform

object o2_2 {
    /** `compareValues`: nulls first. */
    @JvmStatic fun o(a: Comparable<Any>?, b: Comparable<Any>?): Int = compareValues(a, b)
}
