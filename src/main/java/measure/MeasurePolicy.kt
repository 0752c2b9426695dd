/*
 * Lets an implementation measure on packed constraints. Compose calls the receiver-style measure,
 * which packs the Constraints into a Long and forwards to the three-argument measure with the
 * scope as a plain parameter.
 */
package measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import unit.packedOf

/** A Compose `MeasurePolicy` that measures with the constraints packed in a Long. */
interface MeasurePolicy : androidx.compose.ui.layout.MeasurePolicy {
    /**
     * Implementations read the constraints Long back through unit.Constraints.
     */
    fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, packedOf(constraints))
}
