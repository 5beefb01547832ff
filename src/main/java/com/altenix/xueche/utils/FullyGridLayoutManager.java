/*
 * A GridLayoutManager that works out its own height. It binds and measures every item once per
 * measure pass, takes the tallest item of each row, adds the rows together and then applies the
 * parent's height mode.
 */
package com.altenix.xueche.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical grid that measures every row, so a wrap_content RecyclerView inside a ListView header
 * is as tall as all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Returning false makes RecyclerView call the onMeasure below instead of measuring through its
     * own auto-measure pass.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);

        int spanCount = getSpanCount();
        // Each cell gets an equal share of the inner width; 1080 px with no padding and 4 spans
        // gives 270 px per cell, and the integer division drops any remainder.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / spanCount;
        // With zero items the loop is skipped, so the height is just the vertical padding.
        int count = state.getItemCount();
        int total = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        // A row ends at every spanCount-th item and at the last item; with 5 items and 4 spans,
        // rows end at i=3 and i=4, so two row heights are added.
        for (int i = 0; i < count; i++) {
            rowHeight = Math.max(rowHeight, measureItem(recycler, i, cellWidth));
            if (i % spanCount == spanCount - 1 || i == count - 1) {
                total += rowHeight;
                rowHeight = 0;
            }
        }

        // EXACTLY keeps the parent's height, AT_MOST caps the sum (for example 900 against a limit
        // of 600 gives 600), and UNSPECIFIED keeps the full sum.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            total = height;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            total = Math.min(total, height);
        }
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            // With no width constraint, the manager's minimum width is used instead of the spec
            // size.
            width = getMinimumWidth();
        }
        setMeasuredDimension(width, total);
    }

    /**
     * Measures the item at position in a cell of cellWidth and returns its height with margins.
     */
    private int measureItem(RecyclerView.Recycler recycler, int position, int cellWidth) {
        // Creates or binds the view for this position; recycling it afterwards returns it to the
        // pool for reuse.
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Uses the cell width minus the horizontal margins, honouring the item's own width
        // setting.
        int widthSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                p.leftMargin + p.rightMargin, p.width);
        // An unspecified height lets the item report its natural height, and the vertical margins
        // are added back below.
        int heightSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                p.topMargin + p.bottomMargin, p.height);
        view.measure(widthSpec, heightSpec);
        int h = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
        recycler.recycleView(view);
        return h;
    }
}
