package m1

import androidx.compose.ui.input.pointer.PointerInputChange

/** PointerInputChange under the shrinker's name; the change is final, so Java code holds it here. */
class w_2(@JvmField val a: PointerInputChange)
