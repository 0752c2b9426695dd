package q

/** Hash of an R8-unboxed enum value. */
object i_2 {
    @JvmStatic fun c(value: Int): Int = value.hashCode()
}
