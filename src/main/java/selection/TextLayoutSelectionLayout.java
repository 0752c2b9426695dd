/*
 * Exposes one text layout to selection code. Most queries fetch the current y1.v_2 from
 * layoutProvider, and some also fetch coordinates. When these are absent, they return a fallback
 * instead: b1.e_2.e, -1, null, an empty string, y1.w_2.b, b1.c_2.d or 0. updateSelection places
 * the builder's pointer relative to this layout and chooses start and end offsets from the
 * previous selection and the selectable order. It then appends a SelectableInfo and updates the
 * builder's slots. resolveLineIndex caches one offset per layout instance, which getWordAt,
 * getOffsetForSelection and getLastIndex reuse.
 */
package selection;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

/**
 * Selectable region backed by a single text layout.
 * [selectableId] identifies the region, [coordinatesProvider] supplies its
 * p1.o_2 and [layoutProvider] its [y1.v_2].
 */
public final class TextLayoutSelectionLayout implements SelectableRegion
{
    /** A unique ID assigned to the selectable. */
    public final long selectableId;

    /** A function to be called to get the p1.o_2 of the Selectable. */
    public final Function0<p1.o_2> coordinatesProvider;

    /** A function to be called to get the [y1.v_2]. */
    public final Function0<y1.v_2> layoutProvider;

    // Pair of lastLayout and cachedLastIndex
    public y1.v_2 lastLayout;

    // Cache the last index of internal layout.
    public int cachedIndex;

    @Override
    public b1.e_2 getBoundingBox(int offset) {
        y1.v_2 layout = layoutProvider.invoke();
        // A missing layout and empty text both give b1.e_2.e. The length < 1 check keeps length -
        // 1 from going negative before s0 receives it as the upper bound.
        if(layout == null) return b1.e_2.e;
        int length = layout.a.a.length();
        return length < 1 ? b1.e_2.e : layout.b(ae.m_2.s0(offset, 0, length - 1));
    }

    @Override
    public float getLineLeft(int offset) {
        y1.v_2 layoutResultProxy = layoutProvider.invoke();
        if(layoutResultProxy == null) return -1;
        int currentLine = layoutResultProxy.f(offset);
        // The same -1 comes back for a missing layout and for a line index at or past b.f, so
        // callers cannot tell the two apart.
        if (currentLine >= layoutResultProxy.b.f) return -1;
        return layoutResultProxy.i(currentLine);
    }

    @Override
    public float getLineRight(int offset) {
        y1.v_2 layoutResultProxy = layoutProvider.invoke();
        if(layoutResultProxy == null) return -1;
        int currentLine = layoutResultProxy.f(offset);
        // Follows getLineLeft, but takes h of the line instead of i.
        if (currentLine >= layoutResultProxy.b.f) return -1;
        return layoutResultProxy.h(currentLine);
    }

    @Override
    public float getLineMiddle(int offset) {
        y1.v_2 layoutResultProxy = layoutProvider.invoke();
        if(layoutResultProxy == null) return -1;
        int currentLine = layoutResultProxy.f(offset);
        if (currentLine >= layoutResultProxy.b.f) return -1;
        float lineStart = layoutResultProxy.k(currentLine);
        float lineBottom = layoutResultProxy.d(currentLine);
        // Takes the halfway point between k and d of the line. For example, k = 20 and d = 40 give
        // (40 - 20) / 2 + 20 = 30.
        return (lineBottom - lineStart) / 2 + lineStart;
    }

    @Override
    public SelectionRange getSelectableRange() {
        y1.v_2 layout = layoutProvider.invoke();
        // Returns null without a layout. Otherwise the range runs from offset 0 to the text
        // length. The end anchor's a query uses max(length - 1, 0), so empty text asks for index
        // 0, not -1.
        if(layout == null) return null;
        int length = layout.a.a.length();
        return new SelectionRange(
                new SelectionRange.Anchor(layout.a(0), 0, selectableId),
                new SelectionRange.Anchor(layout.a(Math.max(length - 1, 0)), length, selectableId),
               false
        );
    }

    @Override
    public androidx.compose.ui.text.AnnotatedString getText() {
        y1.v_2 layout = layoutProvider.invoke();
        // An empty AnnotatedString stands in for text when there is no layout.
        if(layout == null) return new androidx.compose.ui.text.AnnotatedString("", null, null, null);
        return layout.a.a;
    }

    @Override
    public long getWordAt(int offset) {
        y1.v_2 layout = layoutProvider.invoke();
        if(layout == null) return y1.w_2.b;
        int lastOffset = resolveLineIndex(layout);
        // lastOffset is the cached result of resolveLineIndex. Below 1 there is no index range to
        // use, so y1.w_2.b is returned.
        if (lastOffset < 1) return y1.w_2.b;
        // The offset goes through s0 with bounds 0 and lastOffset - 1. Then j and e of its line
        // are packed into one long by w_2.e.
        offset = ae.m_2.s0(offset, 0, lastOffset - 1);
        int line = layout.f(offset);
        return androidx.compose.foundation.lazy.layout.w_2.e(layout.j(line), layout.e(line, true));
    }

    /**
     * Calculate the position of the handle for the anchor of this selectable,
     * taking the start or end anchor depending on isStart.
     */
    @Override
    public long getOffsetForSelection(SelectionRange selection, boolean isStart) {
        // anchor always holds the start anchor. The end anchor is read through selection.end
        // wherever isStart is false.
        SelectionRange.Anchor anchor = selection.start;

        // Only a handle whose anchor lies in this selectable is placed. Other handles, detached
        // coordinates and a missing layout all get b1.c_2.d.
        if ((isStart && anchor.selectableId != selectableId) ||
                (!isStart && selection.end.selectableId != selectableId)) {

            return b1.c_2.d;
        }

        if (getLayoutCoordinates() == null) return b1.c_2.d;

        y1.v_2 layout = layoutProvider.invoke();
        if (layout == null) return b1.c_2.d;

        int offset = isStart ? anchor.offset : selection.end.offset;
        int textLastIndex = resolveLineIndex(layout);
        // The upper bound here is textLastIndex itself, whereas getWordAt uses lastOffset - 1.
        offset = ae.m_2.s0(offset, 0, textLastIndex);
        int line = layout.f(offset);
        if (line >= layout.b.f) return b1.c_2.d;

        // This flag is true for an uncrossed start handle or a crossed end handle. Then the offset
        // is used as is. Otherwise the one before it is used, held at 0 by max: offset 5 becomes 4
        // and offset 0 stays 0.
        boolean endAnchorIsSelectableEnd = (isStart && !selection.handlesCrossed) ||
                (!isStart && selection.handlesCrossed);

        int directionOffset = endAnchorIsSelectableEnd ? offset : Math.max(offset - 1, 0);
        // atStartOfLine compares a at directionOffset with m at offset. It is passed to the
        // paragraph's t call below together with the paragraph-local offset.
        boolean atStartOfLine = layout.a(directionOffset) == layout.m(offset);
        y1.f textLayoutResult = layout.b;
        textLayoutResult.c(offset);

        int length = textLayoutResult.a.a.length();
        ArrayList list = textLayoutResult.h;

        // An offset equal to the text length takes the last paragraph through its last index. Other
        // offsets are looked up with i1_2.m.
        y1.i_2 para = (y1.i_2) list.get(offset == length
                ? CollectionsKt.getLastIndex(list)
                : androidx.datastore.preferences.protobuf.i1_2.m(offset, list));

        // finalX comes from the chosen paragraph's own a and t, while the y value comes from the
        // layout's d for the line.
        float finalX = para.a.t(para.a(offset), atStartOfLine);

        return b1.d_2.d(finalX, layout.d(line));
    }

    /**
     * Adds a [SelectableInfo] for this selectable to the builder when it
     * takes part in the selection built from the builder's positions.
     */
    @Override
    public void updateSelection(SelectionLayoutBuilder selectionProxy) {
        p1.o_2 layoutCoordinates = getLayoutCoordinates();
        if(layoutCoordinates == null) return;

        y1.v_2 layout = layoutProvider.invoke();
        if(layout == null) return;

        // Both pointer positions are combined with layoutOffset through b1.c_2.f before being
        // compared with this layout's width and height.
        long layoutOffset = selectionProxy.containerCoordinates.o(layoutCoordinates, b1.c_2.b);
        long startPosition = b1.c_2.f(selectionProxy.currentPosition,layoutOffset);
        long endPosition = selectionProxy.previousHandlePosition;
        long currentPosition = b1.d_2.g(endPosition) ? b1.c_2.d : b1.c_2.f(endPosition ,layoutOffset);
        long selectableId = this.selectableId;
        long size = layout.c;
        // The high 32 bits of size are used as the width and k2.m_2.b of size as the height.
        int width = (int) (size >> 32);
        int height = k2.m_2.b(size);
        /**
         *    Position of the pointer against this layout on each axis:
         *    1 before it, 2 within it, 3 after it.
         */
        int initialStartStatus = b1.c_2.c(startPosition) < 0f ? 1 : b1.c_2.c(startPosition) >  ((float) width) ? 3 : 2;
        // Each axis gets 1, 2 or 3. With height 100, y = -5 gives 1, y = 50 gives 2 and y = 120
        // gives 3. The x status above uses width the same way.
        int initialEndStatus = b1.c_2.d(startPosition) < 0f ? 1 : b1.c_2.d(startPosition) >  ((float) height) ? 3 : 2;

        // When the builder's isStartHandle is set, the previous selection's end anchor stays
        // fixed; otherwise its start anchor does.
        boolean handlesCrossed = selectionProxy.isStartHandle;

        SelectionRange currentSelection = selectionProxy.previousSelection;

        // startHandle stays null. Without a previous selection, resolveHandleStatus therefore
        // falls back to Directions.resolveDirection of the two axis statuses.
        SelectionRange.Anchor startHandle = null;
        int adjStart, adjEnd;

        int newStartStatus;
        int newEndStatus;
        int otherStatus;
        if (handlesCrossed) {
            // With an anchor, otherStatus is 1 if its selectable is ordered before this one, 3 if
            // after and 2 if it is this one.
            otherStatus = SelectionMath.resolveHandleStatus(initialStartStatus,initialEndStatus,selectionProxy,selectableId, currentSelection != null ? currentSelection.end : startHandle);
            adjStart = initialStartStatus;
            newStartStatus = initialEndStatus;

            adjEnd = otherStatus;
            newEndStatus = otherStatus;
        } else {
            otherStatus = SelectionMath.resolveHandleStatus(initialStartStatus,initialEndStatus,selectionProxy,selectableId, currentSelection != null ? currentSelection.start : startHandle);
            adjStart = otherStatus;
            newStartStatus = otherStatus;

            adjEnd = initialStartStatus;
            newEndStatus = initialEndStatus;
        }

        int selStatus = Directions.resolveDirection(initialStartStatus,initialEndStatus);

        // Nothing to add when the pointer is outside this layout on the same side as the other handle.
        if (selStatus == 2 || selStatus != otherStatus) {
            int textLength = layout.a.a.length();
            int startOffset = SelectionMath.resolveOffset(startPosition,layout);

            Comparator<Long> selectionComparator = selectionProxy.selectableIdOrder;
            int startOff;
            int endOff;
            SelectionRange.Anchor balanced;
            if (handlesCrossed) {
                startOff = startOffset;
                if(currentSelection != null && (balanced = currentSelection.end) != null) {
                    int compare = selectionComparator.compare(balanced.selectableId, selectableId);
                    // An anchor in an earlier selectable pins this offset to 0, one in a later
                    // selectable pins it to the text length, and one in this selectable keeps its
                    // own offset.
                    endOff = compare < 0 ? 0 : compare > 0 ? textLength : balanced.offset;
                } else {
                    // Without a previous anchor both offsets equal the pointer's offset, giving a
                    // collapsed range.
                    endOff = startOffset;
                }
            } else {
                endOff = startOffset;
                if(currentSelection != null && (balanced = currentSelection.start) != null) {
                    int compare = selectionComparator.compare(balanced.selectableId, selectableId);
                    startOff = compare < 0 ? 0 : compare > 0 ? textLength : balanced.offset;
                } else {
                    startOff = endOff;
                }
            }

            // If b1.d_2.g holds for currentPosition, endOffset is -1. Otherwise resolveOffset
            // gives 0 for y at or below 0, the text length for y at or past b.e, and l(pos)
            // between them.
            int endOffset = !b1.d_2.g(currentPosition) ? SelectionMath.resolveOffset(currentPosition,layout) : -1;


            // currentSlot is raised by 2 before it is stored, so this info receives the
            // incremented value.
            SelectableInfo layoutInfo = new SelectableInfo(
                    selectableId,
                    selectionProxy.currentSlot += 2,
                    startOff,
                    endOff,
                    endOffset,
                    layout
            );
            // Slots change only when info is added. The map records layoutList.size() before add,
            // which is the index the new info will occupy, so put must stay ahead of add.
            selectionProxy.startSlot = selectionProxy.updateSlot(selectionProxy.startSlot, adjStart, newStartStatus);
            selectionProxy.endSlot = selectionProxy.updateSlot(selectionProxy.endSlot, adjEnd, newEndStatus);
            Map layoutMap = selectionProxy.selectableIdToInfoListIndex;
            ArrayList layoutList = selectionProxy.infoList;
            layoutMap.put(selectableId, layoutList.size());
            layoutList.add(layoutInfo);
        }
    }

    /**
     * Returns the last visible offset of the layout, cached for the last layout seen.
     */
    public int resolveLineIndex(y1.v_2 layoutResultProxy) {
        // The lock keeps lastLayout and cachedIndex in step. The cache is keyed by reference, so a
        // different layout object is recomputed even if it is equal to the last one.
        synchronized (this) {
            if (lastLayout != layoutResultProxy) {
                boolean pre = layoutResultProxy.b.c ||
                        k2.m_2.b(layoutResultProxy.c) < layoutResultProxy.b.e;
                boolean isBottomOnFull = !pre ? false : true;
                int index = 0;
                // The scan runs only when b.c is false and the height is below b.e. In every other
                // case, index is b.f - 1.
                if (isBottomOnFull && !layoutResultProxy.b.c) {
                    int lineLine = layoutResultProxy.g(k2.m_2.b(layoutResultProxy.c));
                    // this is 0-based number so minus 1.
                    int lastLine = layoutResultProxy.b.f - 1;
                    int lineIndex = lineLine <= lastLine ? lineLine : lastLine;

                    while (lineIndex >= 0 &&
                            layoutResultProxy.k(lineIndex) >= k2.m_2.b(layoutResultProxy.c)) {
                        --lineIndex;
                    }
                    // If every line fails the test, index stays 0 rather than -1.
                    index = lineIndex >= 0 ? lineIndex : index;
                } else {
                    index = layoutResultProxy.b.f - 1;
                }
                cachedIndex = layoutResultProxy.e(index, true);
                lastLayout = layoutResultProxy;
            }
            return cachedIndex;
        }
    }

    public TextLayoutSelectionLayout(long selectableId, Function0<p1.o_2> coordinatesProvider, Function0<y1.v_2> layoutProvider) {
        this.selectableId = selectableId;
        this.coordinatesProvider = coordinatesProvider;
        this.layoutProvider = layoutProvider;

        // cachedIndex starts at -1 and lastLayout starts null, so the first resolveLineIndex call
        // with a layout computes the value.
        cachedIndex = -1;
    }

    @Override
    public int getLastIndex() {
        y1.v_2 proxy = layoutProvider.invoke();
        // Without a layout this returns 0 rather than a cached offset.
        if(proxy == null) return 0;
        return resolveLineIndex(proxy);
    }

    @Override
    public long getAnchor() {
        return this.selectableId;
    }

    @Override
        public p1.o_2 getLayoutCoordinates() {
        p1.o_2 coordinates = coordinatesProvider.invoke();
        if(coordinates == null) return null;
        // Coordinates whose s() is false are reported as null. Callers in this class then treat
        // them the same as missing coordinates.
        return coordinates.s() ? coordinates : null;
    }
}
