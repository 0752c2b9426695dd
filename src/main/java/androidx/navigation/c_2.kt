package androidx.navigation

/** R8 name of NavArgumentBuilder. */
typealias c_2 = NavArgumentBuilder

/** `argument.a.a = navType`: R8 inlined the builder's `type` setter into a field write. */
val NavArgumentBuilder.a: NavArgumentTypeSlot get() = NavArgumentTypeSlot(this)

class NavArgumentTypeSlot(private val builder: NavArgumentBuilder) {
    @Suppress("UNCHECKED_CAST")
    var a: NavType<Any?>
        get() = builder.type as NavType<Any?>
        set(value) { builder.type = value }
}
