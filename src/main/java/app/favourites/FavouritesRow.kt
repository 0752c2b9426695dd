/*
 * Function2 that lays out the action row of the favourite-delete prompt: a row holding a cancel
 * h0_2.b and a confirm h0_2.b, separated by a 16f gap. The cancel side gets a ClearInputAction.
 * The confirm side gets a DeleteFavouriteAction. Both hold the same textState, so either one ends
 * by setting it to null. Node setup follows the same order as in EmptyFavouritesContent.
 */
package app.favourites

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import k0.*

import com.google.android.gms.internal.measurement.w0_2
import com.lorlarix.phonesfree.ui.main.favourites.FavouritesViewModel

import f0.h0_2


import v.d1_2

class FavouritesRow(
    private val textState: MutableState<String?>,
    private val viewModel: FavouritesViewModel,
    private val phoneNumber: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // u() replaces the body only when flags & 0xB == 2 and s() is true. Any other masked
        // value, for example 3 from flags 3, builds the row.
        if ((flags and 0xB) == 2 && composer.s()) {
            composer.u()
        } else {
            // Row with the cancel and confirm buttons of the delete dialog.
            val cc2 = Modifier
            // The modifier is built from Modifier in stages. First comes e_2.h with 0.0f and 8f,
            // then f.c, then e_2.h again with 16f. Each stage wraps the one before.
            val modifier = androidx.compose.foundation.layout.f.c(androidx.compose.foundation.layout.e_2.h(cc2, 0.0f, 8f, 1))
            val horizontalPadding = 16f
            val padding2 = androidx.compose.foundation.layout.e_2.h(modifier, horizontalPadding, 0.0f, 2)
            val alignTop = w0.a_2.a_3.h
            val horizontalStart2 = v.c_2.b
            composer.e(693286680)
            val rowMeasurePolicy2 = d1_2.a(horizontalStart2, alignTop, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.A()
            val localMap = composer.x()
            val factory = r1.e_2.a_2.b_4
            val composableLambda = p1.t_2.a(padding2)
            // When t() is not an Applier, w0_2.l() runs and then NullPointerException is thrown.
            if (composer.t() !is Applier<*>) {
                w0_2.l()
                throw NullPointerException()
            }
            composer.r()
            // With m() true the row node comes from factory via w; otherwise y() is called.
            if (composer.m()) {
                composer.w(factory)
            } else {
                composer.y()
            }
            w0_2.t(composer, rowMeasurePolicy2, r1.e_2.a_2.f_3)
            w0_2.t(composer, localMap, r1.e_2.a_2.e_4)
            val set3 = r1.e_2.a_2.i
            // o8.c_2.a is called only when m() is true or f() differs from the hash from A().
            if (composer.m() || composer.f() != compositeKeyHash) {
                o8.c_2.a(compositeKeyHash, composer, compositeKeyHash, set3)
            }
            composableLambda.invoke(SkippableUpdater(composer), composer, 0)
            composer.e(2058660585)
            // The ClearInputAction is kept in the composer. A new one is built only when
            // H(textState) is true or f() yields Composer.Empty; otherwise the stored object is
            // reused, so onCancel keeps the same identity across runs.
            composer.e(-1378733458)
            val z = composer.H(textState)
            var remembered = composer.f()
            if (z || remembered === Composer.Empty) {
                remembered = ClearInputAction(textState)
                composer.z(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCancel = remembered as () -> Unit
            // This D closes the e call just above it, around the stored-callback block.
            composer.D()
            h0_2.b(onCancel, null, null, FavouritesLambdas.cancelButtonContent, composer, 805306368, 510)
            r6.a_2.g(androidx.compose.foundation.layout.f.i(cc2, horizontalPadding), composer)
            // DeleteFavouriteAction is built anew on every run and not stored, unlike onCancel. It
            // carries the current viewModel and phoneNumber.
            h0_2.b(DeleteFavouriteAction(textState, viewModel, phoneNumber), null, null, FavouritesLambdas.confirmButtonContent, composer, 805306368, 510)
            // The four closing calls pair with the three e calls and the r call made before the
            // children.
            composer.D()
            composer.F()
            composer.D()
            composer.D()
        }
    }
}
