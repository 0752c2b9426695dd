package x2

import android.os.Bundle
import androidx.core.os.bundleOf

/** R8 host of core-ktx `bundleOf`. */
object d_2 {
    /** `bundleOf()`. */
    @JvmStatic fun a(): Bundle = bundleOf()

    /** `bundleOf(*pairs)`. */
    @JvmStatic fun b(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
