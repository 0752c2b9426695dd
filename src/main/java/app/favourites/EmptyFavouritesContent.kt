/*
 * Function3 for a lazy-list item that lays out a full-width column with a centred title string, a
 * spacer and a centred description coloured with secondaryText from LocalAppColors.
 * FavouritesLambdas exposes its singleton as emptyFavouritesContent. Calls on the composer follow
 * a fixed order. First a node is created or reused. Then the measure policy, the locals map and
 * the key hash are set, and the children are emitted. Last come four closing calls.
 */
package app.favourites

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import k0.*

import androidx.datastore.preferences.protobuf.i1_2

import app.theme.AppColors
import app.theme.LocalAppColors

import com.google.android.gms.internal.measurement.w0_2

import com.lorlarix.phonesfree.R

import f0.v4_2


class EmptyFavouritesContent private constructor() : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, flags: Int) {
        var flags2: Int = flags
        // If the caller left bits 0xE unset, they are filled from H(itemScope): 4 when it returns
        // true, otherwise 2.
        flags2 = if ((flags2 and 0xE) == 0) {
            flags2 or if (composer.H(itemScope)) 4 else 2
        } else {
            flags2
        }
        // The body is bypassed only when flags2 & 0x5B == 18 and s() is true. For example, flags
        // 16 with H false gives 18 and defers to s(), while flags 0 with H true gives 4 and runs
        // the body.
        if ((flags2 and 0x5B) == 18 && composer.s()) {
            composer.u()
        } else {
            // Column holding the empty-state title, a spacer and the description.
            val companion = Modifier
            // fillParentMaxWidth(1.0f) makes the column as wide as the lazy list's viewport, so
            // the centred texts centre on the whole list.
            val modifier = with(itemScope) { Modifier.fillParentMaxWidth(1.0f) }
            val arrangement = v.c_2.e
            val alignment = w0.a_2.a_3.j
            composer.e(-483455358)
            val measurePolicy = v.m_2.a(arrangement, alignment, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.A()
            val localMap = composer.x()
            val factory = r1.e_2.a_2.b_4
            val content = p1.t_2.a(modifier)
            // When t() is not an Applier, w0_2.l() runs and then NullPointerException is thrown,
            // before anything is emitted.
            if (composer.t() !is Applier<*>) {
                w0_2.l()
                throw NullPointerException()
            }
            composer.r()
            // When m() is true the node is made with w from r1.e_2.a_2.b_4; otherwise y() is
            // called and no new node is made.
            if (composer.m()) {
                composer.w(factory)
            } else {
                composer.y()
            }
            w0_2.t(composer, measurePolicy, r1.e_2.a_2.f_3)
            w0_2.t(composer, localMap, r1.e_2.a_2.e_4)
            val setCompositeKeyHash = r1.e_2.a_2.i
            // o8.c_2.a runs only when m() is true or the value from f() differs from the hash read
            // through A(), so an unchanged hash is not written again.
            if (composer.m() || composer.f() != compositeKeyHash) {
                o8.c_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // The children run after the node has been set up, in the order title, spacer,
            // description.
            content.invoke(SkippableUpdater(composer), composer, 0)
            composer.e(2058660585)
            val title = i1_2.u(R.string.empty_favourites_title, composer)
            val fontWeight = d2.o_2.g
            val textAlign = TextAlign.Center
            v4_2.b(title, null, 0L, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130526)
            r6.a_2.g(androidx.compose.foundation.layout.f.d(companion, 4f), composer)
            // Colors come from the LocalAppColors local at this point in composition, so a
            // provider higher in the tree changes the description's colour.
            val colors = composer.I(LocalAppColors) as AppColors
            v4_2.b(i1_2.u(R.string.empty_favourites_description, composer), null, colors.secondaryText, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130554)
            // Three e calls and one r call come before the children; these four closing calls keep
            // that count, so any added e needs its own closing call.
            composer.D()
            composer.F()
            composer.D()
            composer.D()
        }
    }

    companion object {
        val instance: EmptyFavouritesContent = EmptyFavouritesContent()
    }
}
