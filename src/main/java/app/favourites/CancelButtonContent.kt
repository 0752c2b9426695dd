/*
 * Singleton Function3 that gets a String from i1_2.u for R.string.cancel and passes it, with the
 * composer, to v4_2.b. FavouritesLambdas wraps the instance as cancelButtonContent.
 */
package app.favourites

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import k0.*

import androidx.datastore.preferences.protobuf.i1_2

import f0.v4_2

import com.lorlarix.phonesfree.R


class CancelButtonContent private constructor() : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        val i = flags
        // The body runs unless flags masked by 0x51 equal 16 and s() returns true. For example,
        // flags 17 masks to 17, so the body runs.
        if ((i and 0x51) != 16 || !composer.s()) {
            val s: String = i1_2.u(R.string.cancel, composer)
            v4_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.u()
        }
    }

    companion object {
        val instance: CancelButtonContent = CancelButtonContent()
    }
}
