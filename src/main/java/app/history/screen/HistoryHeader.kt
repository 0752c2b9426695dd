/*
 * Emits a row with two h0_2.b calls, the first with a reset action built from dismissedState and
 * the second with a ClearAppDataAction for analytics and context, separated by r6.a_2.g with a 16f
 * modifier. The reset action is stored through c.z and read back with c.f(), so later runs reuse
 * one instance. When the guard fails, only c.u() runs and nothing is emitted.
 */
package app.history.screen

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import k0.*

import android.content.Context
import com.google.android.gms.internal.measurement.w0_2
import com.google.firebase.analytics.FirebaseAnalytics
import f0.h0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class HistoryHeader(
    private val dismissedState:  MutableState<Boolean>,
    private val analytics:       FirebaseAnalytics,
    private val context:         Context
) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, i: Int) {
        // 11 is binary 1011, so only bits 1, 2 and 8 of i are compared with 2. Example: i = 0 or i
        // = 3 gives 0 or 3, not 2, so the row is built. i = 2 or i = 6 gives 2, and then the row
        // is built only when c.s() returns false.
        if ((i and 11) != 2 || !c.s()) {
            val companion = Modifier
            val paddedModifier = androidx.compose.foundation.layout.f.c(
                androidx.compose.foundation.layout.e_2.h(companion, 0.0f, 8f, 1)
            )
            val rowModifier = androidx.compose.foundation.layout.e_2.h(paddedModifier, 16f, 0.0f, 2)
            val alignment = w0.a_2.a_3.h
            val arrangement = v.c_2.b
            // Row holding the two dialog buttons
            c.e(693286680)
            val measurePolicy = v.d1_2.a(arrangement, alignment, c)
            c.e(-1323940314)
            val keyHash = c.A()
            val localMap = c.x()
            val constructor = r1.e_2.a_2.b_4
            val materializer = p1.t_2.a(rowModifier)
            if (c.t() !is Applier<*>) w0_2.l()
            c.r()
            if (c.m()) c.w(constructor)
            else c.y()
            w0_2.t(c, measurePolicy, r1.e_2.a_2.f_3)
            w0_2.t(c, localMap, r1.e_2.a_2.e_4)
            val setKeyHash = r1.e_2.a_2.i
            if (c.m() || c.f() != keyHash) {
                o8.c_2.a(keyHash, c, keyHash, setKeyHash)
            }
            materializer.invoke(SkippableUpdater(c), c, 0)
            c.e(2058660585)
            // The reset action is remembered and recreated only when the state changes
            c.e(-2079209167)
            val state = dismissedState
            val stateChanged = c.H(state)
            var resetAction = c.f()
            // Also built on the first run, when c.f() returns the Composer.Empty sentinel instead of a
            // stored action.
            if (stateChanged || resetAction === Composer.Empty) {
                resetAction = ResetDialogAction(state)
                c.z(resetAction)
            }
            c.D()
            @Suppress("UNCHECKED_CAST")
            h0_2.b(
                resetAction as Function0<Unit>, null, null,
                HistoryComposables.cancelDialogButtonLambda,
                c, 805306368, 510
            )
            r6.a_2.g(androidx.compose.foundation.layout.f.i(companion, 16f), c)
            // ClearAppDataAction is constructed anew on every pass through this branch, unlike
            // resetAction, so h0_2.b receives a fresh instance each time; both calls pass the same
            // trailing 805306368 and 510.
            h0_2.b(
                ClearAppDataAction(analytics, context), null, null,
                HistoryComposables.confirmDialogButtonLambda,
                c, 805306368, 510
            )
            // PhoneListItemContent closes with the same D, F, D, D sequence after the same e, e,
            // r, e opening shape, so keep the two alike when editing either.
            c.D()
            c.F()
            c.D()
            c.D()
        } else c.u()
    }
}
