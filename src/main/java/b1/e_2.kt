/*
 * Rect wrapper whose single-letter edge fields are copied once from the rect at construction;
 * equality and hashing use only the wrapped rect.
 */
package b1

import androidx.compose.ui.geometry.Rect

/** Compose `Rect` under its R8 name, with its edges as fields: a left, b top, c right, d bottom. */
class e_2(@JvmField val rect: Rect) {
    constructor(left: Float, top: Float, right: Float, bottom: Float) : this(Rect(left, top, right, bottom))
    @JvmField val a = rect.left
    @JvmField val b = rect.top
    @JvmField val c = rect.right
    @JvmField val d = rect.bottom

    /**
     * Wrappers built separately compare equal when their rects do; e_2(0f, 0f, 0f, 0f) equals e.
     */
    override fun equals(other: Any?) = other is e_2 && other.rect == rect
    override fun hashCode() = rect.hashCode()
    override fun toString() = rect.toString()

    companion object {
        /** `Rect.Zero`. */
        @JvmField val e = e_2(Rect.Zero)
    }
}
