/*
 * RecyclerView that uses a vertical LinearLayoutManager and a fixed size, whichever constructor
 * creates it.
 */
package com.garmevan.jwreport.utils.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ListRecyclerView extends RecyclerView {
    public ListRecyclerView(Context context) {
        super(context);
        setupLinearLayout();
    }

    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLinearLayout();
    }

    public ListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLinearLayout();
    }

    /**
     * Unlike GridRecyclerView, this also runs in the layout editor and reads no attributes.
     */
    private void setupLinearLayout() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setHasFixedSize(true);
    }
}
