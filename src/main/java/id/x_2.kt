package id

/** Kotlin's CollectionsKt under its shrinker name. */
object x_2 {
    @JvmStatic fun <T> y0(list: List<T>): T? = list.firstOrNull()
}
