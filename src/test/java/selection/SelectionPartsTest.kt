/*
 * Covers small selection pieces on their own, with all values built by hand and no screen
 * involved. The pieces are SelectionHandleInfo's text and equality, ValueComparator,
 * SelectionGeometry.contains, SelectionAnchorMapper's popup placement, and ClearSelectionAction.
 */
package selection

import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectionPartsTest {
    @Test fun handleInfoTextAndEquality() {
        val info = SelectionHandleInfo(c0.g_2.SelectionStart, b1.d_2.d(1f, 2f), 1, true)
        assertEquals("SelectionHandleInfo(handle=SelectionStart, position=Offset(1.0, 2.0), anchor=Left, visible=true)", info.toString())
        assertEquals(info, SelectionHandleInfo(c0.g_2.SelectionStart, b1.d_2.d(1f, 2f), 1, true))
        assertEquals(info.hashCode(), SelectionHandleInfo(c0.g_2.SelectionStart, b1.d_2.d(1f, 2f), 1, true).hashCode())
        // Changing only the position's second coordinate, or only the handle, makes two infos
        // unequal.
        assertNotEquals(info, SelectionHandleInfo(c0.g_2.SelectionStart, b1.d_2.d(1f, 3f), 1, true))
        assertNotEquals(info, SelectionHandleInfo(c0.g_2.SelectionEnd, b1.d_2.d(1f, 2f), 1, true))
    }

    @Test fun comparatorOrdersIdsByTheirMappedIndex() {
        @Suppress("UNCHECKED_CAST")
        val byIndex = ValueComparator<Long>(linkedMapOf(3L to 2, 5L to 1, 9L to 0)) as Comparator<Long>
        // Ids sort by the index the map gives them, so 9, mapped to 0, comes first and 3, mapped
        // to 2, comes last.
        assertEquals(listOf(9L, 5L, 3L), listOf(3L, 5L, 9L).sortedWith(byIndex))
        // An id absent from the map, here 4, compares below a mapped one.
        assertTrue(byIndex.compare(4L, 9L) < 0)
    }

    @Test fun containsIsInclusiveAndInvertedBoundsHoldNothing() {
        val box = b1.e_2(0f, 0f, 10f, 20f)
        // The corner at the box's own maximum, 10 and 20, still counts as inside.
        assertTrue(SelectionGeometry.contains(b1.d_2.d(10f, 20f), box))
        assertFalse(SelectionGeometry.contains(b1.d_2.d(10.5f, 5f), box))
        // INVERTED_BOUNDS holds no point, not even the origin.
        assertFalse(SelectionGeometry.contains(b1.d_2.d(0f, 0f), SelectionGeometry.INVERTED_BOUNDS))
    }

    @Test fun handlePopupSitsAtTheHandleShiftedByItsAlignment() {
        var provided = b1.d_2.d(10.4f, 20.6f)
        val mapper = SelectionAnchorMapper(HandleAlignment.TopMiddle) { provided }
        val anchorBounds = IntRect(100, 200, 300, 400)
        // The expected x of 85 is 100 + 10 − 25, and the y of 221 is 200 + 21. The rounded handle
        // position is added to the anchor's top-left, and TopMiddle moves left by half the popup's
        // width of 50.
        assertEquals(IntOffset(85, 221), mapper.calculatePosition(anchorBounds, IntSize(1000, 1000), LayoutDirection.Ltr, IntSize(50, 30)))
        provided = b1.c_2.d
        // When the position lambda gives b1.c_2.d, the mapper returns the same offset as before.
        assertEquals(IntOffset(85, 221), mapper.calculatePosition(anchorBounds, IntSize(1000, 1000), LayoutDirection.Ltr, IntSize(50, 30)))
        val right = SelectionAnchorMapper(HandleAlignment.TopRight) { b1.d_2.d(0f, 0f) }
        // TopRight moves left by the popup's full width: 100 − 50 = 50.
        assertEquals(IntOffset(50, 200), right.calculatePosition(anchorBounds, IntSize(1000, 1000), LayoutDirection.Ltr, IntSize(50, 30)))
    }

    @Test fun clearSelectionReleasesAndUnfocuses() {
        val controller = SelectionController()
        val anchor = SelectionRange.Anchor(ResolvedTextDirection.Ltr, 0, 1L)
        controller.selection = SelectionRange(anchor, anchor, false)
        controller.focused.value = true
        // Disposing the action both drops the selection and clears focus.
        ClearSelectionAction(controller).dispose()
        assertNull(controller.selection)
        assertFalse(controller.focused.value)
    }
}
