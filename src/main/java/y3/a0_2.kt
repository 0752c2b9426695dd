package y3

/** R8 name of NavGraphBuilder. */
typealias a0_2 = androidx.navigation.NavGraphBuilder
