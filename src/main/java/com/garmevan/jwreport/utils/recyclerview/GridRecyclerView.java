/*
 * RecyclerView that sets itself up with a GridLayoutManager whose column count comes from the
 * minColumnWidth attribute and the width in ResourceUtils' display metrics.
 */
package com.garmevan.jwreport.utils.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.garmevan.jwreport.R;
import com.garmevan.jwreport.utils.ResourceUtils;

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context) {
        super(context);
        setupGridLayout(context, null, 0);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupGridLayout(context, attrs, 0);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupGridLayout(context, attrs, defStyle);
    }

    private void setupGridLayout(Context context, AttributeSet attrs, int defStyle) {
        // In the layout editor no layout manager is set.
        if (isInEditMode()) return;

        int minimumWidth = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridRecyclerView,
                    defStyle, 0);
            minimumWidth = a.getDimensionPixelOffset(R.styleable.GridRecyclerView_minColumnWidth, 0);
            a.recycle();
        }

        // Integer division rounds down, so each column is at least minimumWidth wide. Without the
        // attribute there is one column.
        int columns = minimumWidth > 0 ? ResourceUtils.getDisplayMetrics().widthPixels / minimumWidth : 1;
        // Example: a display width of 1080 px with minColumnWidth 300 px gives 1080 / 300 = 3
        // columns. The display width is used, not this view's width.
        setLayoutManager(new GridLayoutManager(getContext(), columns));
        // Fixed size tells RecyclerView that adapter changes don't alter this view's own size.
        setHasFixedSize(true);
    }
}
