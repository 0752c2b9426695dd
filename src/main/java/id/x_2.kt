package id

/** R8 host of kotlin.collections helpers. */
object x_2 {
    /** `list.firstOrNull()`. */
    @JvmStatic fun <T> y0(list: List<T>): T? = list.firstOrNull()
}
