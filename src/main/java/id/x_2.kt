package id

/** Kotlin's CollectionsKt under its shrinker name. */
object x_2 {
    /** `list.firstOrNull()`. */
    @JvmStatic fun <T> y0(list: List<T>): T? = list.firstOrNull()
}
