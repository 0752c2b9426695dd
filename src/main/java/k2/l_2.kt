/*
 * Copies a rectangle's left and top edges into plain fields.
 */
package k2

import androidx.compose.ui.unit.IntRect

/** Compose `IntRect` under its R8 name: a left, b top. */
class l_2(@JvmField val rect: IntRect) {
    @JvmField val a = rect.left
    @JvmField val b = rect.top
}
