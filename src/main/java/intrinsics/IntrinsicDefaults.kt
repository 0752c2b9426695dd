/*
 * Computes a measure policy's intrinsic sizes the way MeasurePolicy does by default, bypassing any
 * intrinsics the policy overrides. Each function wraps the policy in a new MeasurePolicy that
 * delegates only measure, so the interface's default intrinsic methods run and measure the
 * children under the given width or height.
 */
package intrinsics

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasurePolicy

/** The intrinsic sizes a Compose `MeasurePolicy` gives by default, by measuring with the policy. */
object IntrinsicDefaults {
    /**
     * A fresh wrapper is built on every call; nothing is cached between calls.
     */
    fun maxIntrinsicHeight(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int) =
        with(defaults(policy)) { scope.maxIntrinsicHeight(measurables, width) }

    fun maxIntrinsicWidth(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int) =
        with(defaults(policy)) { scope.maxIntrinsicWidth(measurables, height) }

    fun minIntrinsicHeight(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int) =
        with(defaults(policy)) { scope.minIntrinsicHeight(measurables, width) }

    fun minIntrinsicWidth(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int) =
        with(defaults(policy)) { scope.minIntrinsicWidth(measurables, height) }

    /** [policy]'s measuring, with the interface's own intrinsics. */
    private fun defaults(policy: MeasurePolicy) = MeasurePolicy { measurables, constraints -> with(policy) { measure(measurables, constraints) } }
}
