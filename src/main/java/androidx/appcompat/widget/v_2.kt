package androidx.appcompat.widget

import android.graphics.ColorSpace

object v_2 {
    @JvmStatic fun a(space: ColorSpace): Float = space.getMaxValue(0)
}
