package m1

/** Compose `PointerInputChange` under its R8 name. */
class w_2(@JvmField val change: androidx.compose.ui.input.pointer.PointerInputChange)
