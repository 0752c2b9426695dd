package y3

import androidx.navigation.NavType

/** R8 name of NavType. */
typealias c0_2<T> = NavType<T>

/** `c0_2.e`: the string argument type. */
val NavType.Companion.e: NavType<String?> get() = NavType.StringType
