/*
 * Composes the clear-history dialog's button row, in the order Cancel, a spacer, then Confirm,
 * inside a row node built through the composer. Cancel gets a HideDialogAction that is remembered
 * per dialogState. Confirm gets a ClearHistoryAction carrying the analytics instance and the view
 * model, which logs, starts the clearing and closes the dialog. Both buttons take their labels
 * from HistoryComposables.
 */
@file:OptIn(InternalComposeApi::class)

package app.history.screen

import alignment.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.w0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import helpers.KeyHashUpdates
import layout.Arrangements
import layout.RowPolicies
import material.ButtonComponents
import measure.Materializers
import node.UiNode
import runtime.NodeApplier
import runtime.NodeUpdater
import spacing.Spacers

/**
 * Holds the dialog flag, analytics and view model, which the composable body needs to build both
 * click actions.
 */
class HistoryDialogButtons(
    private val dialogState: MutableState<Boolean>,
    private val analytics: FirebaseAnalytics,
    private val model: HistoryViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The whole row is skipped when i and 0xb is 2 and the composer is skipping. For example,
        // i = 2 can skip, while i = 3 always renders.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The padded modifier starts from a bare Modifier with 0.0f, 8f and 1, and is then
            // passed with spacing to e_2.h below.
            val paddedModifier = androidx.compose.foundation.layout.f.c(
                androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, 8f, 1),
            )
            // spacing is used twice, in the row modifier and as the gap spacer between the
            // buttons, so changing it affects both.
            val spacing = 16f
            val rowModifier = androidx.compose.foundation.layout.e_2.h(paddedModifier, spacing, 0.0f, 2)
            val verticalAlignment = Alignments.rowAlignment
            val horizontalArrangement = Arrangements.rowArrangement
            // Emits the row layout node that holds the dialog buttons.
            composer.startReplaceableGroup(693286680)
            // The row measure policy comes from rowArrangement and rowAlignment and is built
            // before the node opens.
            val measurePolicy = RowPolicies.measurePolicy(horizontalArrangement, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = UiNode.create
            val content = Materializers.forModifier(rowModifier)
            // w0_2.l is called only when the applier is not a NodeApplier, and this check comes
            // before any node is emitted.
            if (composer.applier !is NodeApplier) {
                w0_2.l()
            }
            composer.startReusableNode()
            // A new UiNode is created on the first composition; recomposition reuses the existing
            // one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            w0_2.t(composer, measurePolicy, UiNode.setMeasurePolicy)
            w0_2.t(composer, localMap, UiNode.setLocals)
            val setKeyHash = UiNode.setKeyHash
            // The key hash is written only on insert or when the remembered value differs from
            // compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                KeyHashUpdates.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            content.invoke(NodeUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Remembers the dismiss action for as long as the dialog state stays the same.
            composer.startReplaceableGroup(-2079210618)
            val changed = composer.changed(dialogState)
            // rememberedValue returns Composer.Empty when nothing is stored yet, which also
            // triggers creation.
            var remembered = composer.rememberedValue()
            if (changed || remembered == Composer.Empty) {
                remembered = HideDialogAction(dialogState)
                composer.updateRememberedValue(remembered)
            }
            // The cast holds because only a HideDialogAction is ever stored in this group.
            @Suppress("UNCHECKED_CAST")
            val onHideDialog = remembered as Function0<Unit>
            composer.endReplaceableGroup()
            ButtonComponents.textButton(
                onClick = onHideDialog,
                modifier = null,
                colors = null,
                text = HistoryComposables.cancelButtonLambda,
                composer = composer,
                i = 805306368,
                i2 = 510,
            )
            Spacers.spacer(
                androidx.compose.foundation.layout.f.i(
                    modifier,
                    spacing,
                ),
                composer,
            )
            // Unlike the Cancel action, this ClearHistoryAction is built anew on every composition
            // rather than remembered.
            ButtonComponents.textButton(
                onClick = ClearHistoryAction(dialogState, analytics, model),
                modifier = null,
                colors = null,
                text = HistoryComposables.confirmButtonLambda,
                composer = composer,
                i = 805306368,
                i2 = 510,
            )
            // The closes mirror the opens in reverse: the children's group, the node, then the
            // -1323940314 and 693286680 groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
