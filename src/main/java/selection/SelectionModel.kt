/*
 * Models a text selection across several selectables, and a builder that places the two handles
 * among them. SelectionRange holds two anchors. Each SelectableRegion answers geometry and text
 * questions by offset, and adds itself to a SelectionLayoutBuilder. The builder keeps the pointer
 * positions, the container coordinates and the previous selection. It collects SelectableInfo
 * entries with an id-to-index map, and updateSlot turns a point's x and y status into a handle
 * slot through Directions.
 */
package selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.ResolvedTextDirection

/** A selection across selectables: its start and end anchors, and whether the handles crossed (end before start). */
class SelectionRange(@JvmField val start: Anchor, @JvmField val end: Anchor, @JvmField val handlesCrossed: Boolean) {
    /** One end of a selection: the text direction there, the offset in the text and the selectable that holds it. */
    class Anchor(@JvmField val direction: ResolvedTextDirection, @JvmField val offset: Int, @JvmField val selectableId: Long)
}

/** What a selectable adds to a [SelectionLayoutBuilder]: its slot and the raw handle offsets in its text. */
class SelectableInfo(
    @JvmField val selectableId: Long,
    @JvmField val slot: Int,
    @JvmField val rawStartHandleOffset: Int,
    @JvmField val rawEndHandleOffset: Int,
    @JvmField val rawPreviousHandleOffset: Int,
    @JvmField val textLayoutResult: y1.v_2,
)

/** How a selection is widened from the raw offsets (by character, word, paragraph ...); handed in by the gesture's caller. */
interface SelectionAdjustment

/** A part of a multi-widget selection, such as one Text. */
interface SelectableRegion {
    fun getBoundingBox(offset: Int): b1.e_2
    fun getLineLeft(offset: Int): Float
    fun getLineRight(offset: Int): Float
    fun getLineMiddle(offset: Int): Float
    fun getSelectableRange(): SelectionRange?
    fun getText(): AnnotatedString
    fun getWordAt(offset: Int): Long
    fun getOffsetForSelection(selection: SelectionRange, isStart: Boolean): Long
    fun updateSelection(builder: SelectionLayoutBuilder)
    fun getLastIndex(): Int
    fun getAnchor(): Long
    fun getLayoutCoordinates(): p1.o_2?
}

/**
 * Collects the selectables that a pointer position touches, in [selectableIdOrder] order. Slots count along that
 * order: the selectable added n-th (from 1) takes slot 2n-1, the gaps around it 2n-2 and 2n. [startSlot] and
 * [endSlot] are the slots of the two handles, -1 until known.
 */
class SelectionLayoutBuilder(
    @JvmField val currentPosition: Long,
    @JvmField val previousHandlePosition: Long,
    @JvmField val containerCoordinates: p1.o_2,
    @JvmField val isStartHandle: Boolean,
    @JvmField val previousSelection: SelectionRange?,
    @JvmField val selectableIdOrder: Comparator<Long>,
) {
    /**
     * currentSlot is the slot of the selectable being considered, so currentSlot - 1 is the gap
     * before it.
     */
    @JvmField var currentSlot = -1
    @JvmField var startSlot = -1
    @JvmField var endSlot = -1
    /**
     * Each value indexes infoList, so the map and the list must change together.
     */
    @JvmField val selectableIdToInfoListIndex: MutableMap<Long, Int> = LinkedHashMap()
    @JvmField val infoList = ArrayList<SelectableInfo>()

    /** The slot of a handle after the selectable at [currentSlot], from its x and y status (1 before, 2 on, 3 after). */
    fun updateSlot(slot: Int, xStatus: Int, yStatus: Int): Int {
        // A slot that is already set is returned unchanged, so a placed handle is not moved by
        // later selectables.
        if (slot != -1) return slot
        // Example: with currentSlot 3 (the second selectable), a point above it (yStatus 1) gives
        // 2, the gap before it. A point on its line and inside it (2, 2) gives 3. A point after it
        // (status 3) keeps -1, leaving the slot for a later selectable to settle.
        return when (Directions.resolveDirection(xStatus, yStatus)) {
            1 -> currentSlot - 1
            2 -> currentSlot
            else -> slot
        }
    }
}

/**
 * Example: a point on the line and to the right, x 3 and y 2, gives 3; a point below, y 3, gives 3
 * whatever its x.
 */
object Directions {
    /** The 2-D status (1 before, 2 on, 3 after) of a point from its x and y status: y decides unless it is on the line. */
    @JvmStatic fun resolveDirection(xStatus: Int, yStatus: Int): Int = if (yStatus == 2) xStatus else yStatus
}
