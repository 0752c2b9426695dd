package androidx.compose.ui.platform

object o2_2 {
    @JvmStatic
    fun <T : Comparable<*>> o(a: T?, b: T?): Int = compareValues(a, b)
}
