/*
 * Lays out a two-line BasicText under Robolectric, then checks that TextLayoutSelectionLayout
 * answers from that layout. The checks cover boxes, line edges, line ranges, handle positions, and
 * updating a SelectionLayoutBuilder at a pointer. Setup captures the TextLayoutResult and the
 * layout coordinates from the composition. It wraps them in p1.o_2 and y1.v_2 and hands them to
 * the selectable as lambdas. SelectionMath and SelectionGeometry are checked against the same
 * layout.
 */
package selection

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextLayoutSelectionLayoutTest {
    @get:Rule val rule = createComposeRule()
    private val text = "Hello world\nSecond line"
    private lateinit var result: TextLayoutResult
    private lateinit var coordinates: p1.o_2
    private lateinit var selectable: TextLayoutSelectionLayout

    @Before fun layOut() {
        var coords: LayoutCoordinates? = null
        rule.setContent { BasicText(text, Modifier.onGloballyPositioned { coords = it }, onTextLayout = { result = it }) }
        rule.waitForIdle()
        // onGloballyPositioned sets coords during the idle wait, so the !! holds once waitForIdle
        // returns.
        coordinates = p1.o_2(coords!!)
        val layout = y1.v_2(result)
        selectable = TextLayoutSelectionLayout(1L, { coordinates }, { layout })
    }

    private fun x(offset: Long) = b1.c_2.c(offset)
    private fun y(offset: Long) = b1.c_2.d(offset)
    private fun anchor(offset: Int, id: Long = 1L) = SelectionRange.Anchor(ResolvedTextDirection.Ltr, offset, id)

    @Test fun boundingBoxLineEdgesAndLineRange() {
        assertEquals(result.getBoundingBox(4), selectable.getBoundingBox(4).rect)
        // An offset past the end, 99, gives the box of the last character, offset 22.
        assertEquals(result.getBoundingBox(text.length - 1), selectable.getBoundingBox(99).rect)
        assertEquals(result.getLineLeft(1), selectable.getLineLeft(14))
        assertEquals(result.getLineRight(0), selectable.getLineRight(3))
        assertEquals((result.getLineTop(1) + result.getLineBottom(1)) / 2, selectable.getLineMiddle(14))
        // getWordAt returns the whole line's range, with the start in the upper 32 bits and the
        // end in the lower bits. For offset 14 these are 12 and 23.
        val line = selectable.getWordAt(14)
        assertEquals(12, (line shr 32).toInt())
        assertEquals(text.length, line.toInt())
        val all = selectable.getSelectableRange()!!
        assertEquals(0, all.start.offset)
        assertEquals(text.length, all.end.offset)
        assertEquals(text, selectable.getText().text)
        // A selectable with no layout gives -1 for line edges, empty text and no selectable range.
        val empty = TextLayoutSelectionLayout(2L, { coordinates }, { null })
        assertEquals(-1f, empty.getLineLeft(0))
        assertEquals("", empty.getText().text)
        assertNull(empty.getSelectableRange())
    }

    @Test fun handlePositionIsOnTheLineBottomOfItsAnchor() {
        val selection = SelectionRange(anchor(6), anchor(14), false)
        val start = selectable.getOffsetForSelection(selection, true)
        assertEquals(result.getHorizontalPosition(6, true), x(start))
        assertEquals(result.getLineBottom(0), y(start))
        val end = selectable.getOffsetForSelection(selection, false)
        assertEquals(result.getHorizontalPosition(14, false), x(end))
        assertEquals(result.getLineBottom(1), y(end))
        // The start anchor belongs to selectable 7, not to this one, id 1, so the result is
        // b1.c_2.d.
        val elsewhere = selectable.getOffsetForSelection(SelectionRange(anchor(0, 7L), anchor(3), false), true)
        assertEquals(b1.c_2.d, elsewhere)
    }

    @Test fun selectionUpdateAddsThisSelectableAtThePointer() {
        val inside = Offset(result.size.width / 2f, result.getLineBottom(0) / 2)
        val expected = result.getOffsetForPosition(inside)
        // The builder takes the pointer position, the selectable's coordinates, and natural order
        // for ids.
        val builder = SelectionLayoutBuilder(b1.d_2.d(inside.x, inside.y), b1.c_2.d, coordinates, false, null, naturalOrder())
        selectable.updateSelection(builder)
        // There is one selectable, so there is exactly one info entry.
        val info = builder.infoList.single()
        assertEquals(expected, info.rawStartHandleOffset)
        assertEquals(expected, info.rawEndHandleOffset)
        assertEquals(-1, info.rawPreviousHandleOffset)
        // After the one selectable is added, all three slots are 1, and id 1 maps to index 0.
        assertEquals(listOf(1, 1, 1), listOf(builder.currentSlot, builder.startSlot, builder.endSlot))
        assertEquals(mapOf(1L to 0), builder.selectableIdToInfoListIndex)
        // Before, on or after this selectable, as the other handle's anchor lies.
        assertEquals(1, SelectionMath.resolveHandleStatus(2, 2, builder, 5L, anchor(0, 3L)))
        // Under natural order, anchor id 3 sorts before 5 and gives 1, while id 7 sorts after 5
        // and gives 3. With no anchor, the result follows the first two arguments instead.
        assertEquals(3, SelectionMath.resolveHandleStatus(2, 2, builder, 5L, anchor(0, 7L)))
        assertEquals(3, SelectionMath.resolveHandleStatus(3, 2, builder, 5L, null))
        assertEquals(1, SelectionMath.resolveHandleStatus(3, 1, builder, 5L, null))
    }

    @Test fun offsetsAboveAndBelowTheTextClampToItsEnds() {
        val layout = y1.v_2(result)
        // A point above the text clamps to offset 0, and a point below it clamps to the length,
        // 23.
        assertEquals(0, SelectionMath.resolveOffset(b1.d_2.d(5f, -5f), layout))
        assertEquals(text.length, SelectionMath.resolveOffset(b1.d_2.d(5f, result.size.height + 5f), layout))
        val inside = Offset(result.size.width / 2f, result.getLineTop(1) + 1f)
        // Inside the text, the result matches the layout's own offset lookup.
        assertEquals(result.getOffsetForPosition(inside), SelectionMath.resolveOffset(b1.d_2.d(inside.x, inside.y), layout))
    }

    @Test fun boundsAreTheVisibleBoxInLocalCoordinates() {
        val bounds = SelectionGeometry.boundsOf(coordinates)
        // The bounds start at 0, 0 and reach the laid-out width and height.
        assertEquals(0f, bounds.a)
        assertEquals(0f, bounds.b)
        assertEquals(result.size.width.toFloat(), bounds.c)
        assertEquals(result.size.height.toFloat(), bounds.d)
    }
}
