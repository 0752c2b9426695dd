/*
 * Lays out children at absolute rectangles supplied by a provider that is read on every measure
 * pass. The rect list is parallel to the children: rect i sizes and positions measurable i. Each
 * child is measured to exactly its rect's floored size and placed at the rect's top-left corner.
 * The layout always reports the incoming maximum constraints as its size. Intrinsic queries go to
 * shared default implementations.
 */
package app.lazy.layout

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.foundation.lazy.layout.d_2
import androidx.compose.foundation.lazy.layout.w_2
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Placeable.PlacementScope
import collections.EmptyMap
import core.Tuple2
import core.UnitValue
import core.INSTANCE
import functions.NoArgFunction
import functions.OneArgFunction
import androidx.compose.ui.geometry.Rect
import intrinsics.IntrinsicDefaults
import kotlin.jvm.internal.Lambda
import kotlin.math.floor
import androidx.compose.ui.layout.Measurable
import measure.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import unit.Constraints
import unit.ConstraintsFactory
import unit.IntOffset

/**
 * Measures each child to the size of its rect and places it at the rect's top-left corner.
 * Children without a rect are skipped.
 */
class LazyItemsMeasurePolicy(
    @JvmField val itemsProvider: NoArgFunction<out List<Rect?>?>
) : MeasurePolicy {

    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        // Reading the provider here means changed rects take effect on the next measure. A null
        // list measures and places nothing.
        val rects = itemsProvider.invoke()
        val placeables: ArrayList<Tuple2<Placeable, IntOffset>>?
        if (rects != null) {
            placeables = ArrayList(rects.size)
            // Looping over rects means that extra children beyond the list are never measured or
            // placed. A list longer than measurables makes measurables[i] throw
            // IndexOutOfBoundsException.
            for (i in 0 until rects.size) {
                val rect = rects[i]
                val item: Tuple2<Placeable, IntOffset>?
                if (rect != null) {
                    val measurable = measurables[i]
                    val left = rect.left
                    val top = rect.top
                    // Sizes are floored: a rect from x 10.7 to 50.2 gives a width of floor(39.5) =
                    // 39.
                    val placeable = measurable.measure(
                        ConstraintsFactory.create(
                            floor(rect.right - left).toInt(),
                            floor(rect.bottom - top).toInt(),
                            5
                        )
                    )
                    // The offset uses the rect's left and top edges, so the child's top-left
                    // corner lands on the rect's corner.
                    val offset = w_2.d(d_2.s(left), d_2.s(top))
                    item = Tuple2(placeable, IntOffset(offset))
                } else {
                    item = null
                }
                if (item != null) {
                    placeables.add(item)
                }
            }
        } else {
            placeables = null
        }
        // The layout takes the full maximum space regardless of the children's sizes.
        val width = Constraints.maxWidth(constraints)
        val height = Constraints.maxHeight(constraints)
        val placeItems = object : Lambda<UnitValue>(1), OneArgFunction<PlacementScope, UnitValue> {
            override fun invoke(placementScope: PlacementScope): UnitValue {
                // Children are placed in the order of their rects, and null rects have already
                // been dropped.
                if (placeables != null) {
                    val size = placeables.size
                    for (i in 0 until size) {
                        val item = placeables[i]
                        with(placementScope) { item.first.place(item.second) }
                    }
                }
                return UnitValue.INSTANCE
            }
        }
        return scope.layout(width, height, EmptyMap.INSTANCE, placeItems)
    }

    /**
     * Each intrinsic query hands this policy and the scope to IntrinsicDefaults, as do the three
     * overrides below.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return IntrinsicDefaults.maxIntrinsicHeight(this@LazyItemsMeasurePolicy, this, measurables, width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return IntrinsicDefaults.maxIntrinsicWidth(this@LazyItemsMeasurePolicy, this, measurables, height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return IntrinsicDefaults.minIntrinsicHeight(this@LazyItemsMeasurePolicy, this, measurables, width)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return IntrinsicDefaults.minIntrinsicWidth(this@LazyItemsMeasurePolicy, this, measurables, height)
    }
}
