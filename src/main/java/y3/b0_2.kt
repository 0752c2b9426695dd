package y3

/** R8 name of NavHostController. */
typealias b0_2 = androidx.navigation.NavHostController
