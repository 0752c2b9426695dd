package p

/** R8 name of AnimatedContentScope, the receiver of a navigation destination's content. */
typealias l_2 = androidx.compose.animation.AnimatedContentScope
