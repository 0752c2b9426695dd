package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** Readable name of the analytics event parameters (the same as `x2.d_2.a`). */
object EventBundles {
    /** `bundleOf()`. */
    @JvmStatic fun create(): Bundle = bundleOf()
}
