/*
 * Contract that a RecyclerView-based layout offers its helpers. It gives access to the view, its
 * block, items and layout manager, and tracks visible children and attach state. It also reports
 * viewport and scroll metrics, maps views to positions, scrolls to a position with an alignment,
 * and provides per-child measure and layout hooks.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;

import ui.core.DivBlock;
import ui.core.DivItem;
import ui.view.ViewHost;

public interface RecyclerLayoutHost {
    int START = 0;
    RecyclerView getView();
    DivBlock getDiv();
    List<DivItem> getItems();
    RecyclerView.LayoutManager getLayoutManager();
    HashSet getVisibleSet();
    void setChildAttached(View child, boolean attached);

    int getViewportHeight();

    int getScrollOffset();
    int getOffset();

    ViewHost getContextHost();

    int getPositionOf(View view);
    int getFirstVisiblePosition();
    int getLastVisiblePosition();

    void setPositionAlignment(int position, ScrollAlignment alignment);
    void scrollToPositionAligned(int position, int offsetPx, ScrollAlignment align);
    void measureChild(View child, int childLeft, int childRight, int widthMeasureSpec, int parentHeightSpec);
    void layoutChild(View child, int l, int t, int r, int b, boolean isFirstPass);
}
