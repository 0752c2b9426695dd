package app.favourites

import androidx.compose.runtime.Composer
import coil.compose.SubcomposeAsyncImageScope
import k0.*

import w4.p_2

/**
 * Singleton Function3 that passes a SubcomposeAsyncImageScope to p_2.b with mostly default
 * arguments. FavouritesLambdas exposes it as subcomposeImageContent.
 */
class SubcomposeImageContent private constructor() : Function3<SubcomposeAsyncImageScope, Composer, Int, Unit> {
    override fun invoke(imageScope: SubcomposeAsyncImageScope, composer: Composer, flags: Int) {
        var flags2: Int = flags
        // Bits 0xE are filled from H(imageScope) when unset: 4 if true, else 2. For example, flags
        // 16 with H false gives 18, and 18 & 0x5B == 18 then defers to s().
        if ((flags2 and 0xE) == 0) {
            flags2 = flags2 or if (composer.H(imageScope)) 4 else 2
        }
        if ((flags2 and 0x5B) == 18 && composer.s()) {
            composer.u()
        } else {
            // Only the 0xE bits of flags2 are passed on, so for example 18 becomes 2.
            p_2.b(imageScope, null, null, null, null, null, 0.0f, null, composer, flags2 and 0xE, 127)
        }
    }

    companion object {
        val instance: SubcomposeImageContent = SubcomposeImageContent()
    }
}
