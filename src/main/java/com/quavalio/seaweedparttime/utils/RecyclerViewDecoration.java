/*
 * Gives every RecyclerView item the same fixed gap on up to three sides. The gap is set once in
 * the constructor, and the setters switch the top, bottom and right sides on; all three start off.
 */
package com.quavalio.seaweedparttime.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the given space above, below or to the right of every item, on the sides switched on.
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean topSpace;
    private boolean bottomSpace;
    private boolean rightSpace;

    public RecyclerViewDecoration(int space) {
        this.space = space;
    }

    public void setTopSpace(boolean topSpace) {
        this.topSpace = topSpace;
    }

    public void setBottomSpace(boolean bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    public void setRightSpace(boolean rightSpace) {
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The left side never gets a gap. With space 16 and only bottom on, each item gets the
        // rect (0, 0, 0, 16).
        outRect.set(0, topSpace ? space : 0, rightSpace ? space : 0, bottomSpace ? space : 0);
    }
}
