package w4

/** R8 name of Coil's SubcomposeAsyncImageScope. */
typealias q_2 = coil.compose.SubcomposeAsyncImageScope
