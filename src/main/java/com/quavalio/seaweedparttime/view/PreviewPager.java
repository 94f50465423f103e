package com.quavalio.seaweedparttime.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pages: a page turns interception off while its image pans inside its
 * borders, so the pager only takes over a swipe once the image has reached its edge.
 */
public class PreviewPager extends ViewPager {
    private boolean interceptable = true;

    public PreviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptable(boolean interceptable) {
        this.interceptable = interceptable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The down event always passes, so the pager's drag start is fresh for this gesture.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || interceptable) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            // ViewPager can lose track of a pointer during a pinch.
        }
        return false;
    }
}
