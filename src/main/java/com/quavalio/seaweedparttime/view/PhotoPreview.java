/*
 * An ImageView in MATRIX scale mode that keeps its own Matrix and zoom factor. A new drawable or a
 * size change resets the matrix to a centred fit. Every touch goes to a ScaleGestureDetector and a
 * GestureDetector, which drive zoom and pan. After each change, fix() moves the image back so that
 * it covers the view or is centred in it. rect holds the image's on-screen bounds as last computed
 * by mapRect; canScrollHorizontally and the border reports both read it.
 */
package com.quavalio.seaweedparttime.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image, zooms by pinch or double tap (1x to 4x) and pans when zoomed. It
 * tells its OnReachBorderListener whether the image is at a horizontal edge, so a pager may take
 * the swipe. A single tap is a click.
 */
public class PhotoPreview extends ImageView {
    private static final float MAX_SCALE = 4f;
    private Matrix matrix = new Matrix();
    /**
     * The drawable's bounds mapped through matrix, in view pixels; it is only current right after
     * mapRect().
     */
    private final RectF rect = new RectF();
    /** Zoom relative to the fitted image. */
    private float scale = 1f;
    private OnReachBorderListener onReachBorderListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public interface OnReachBorderListener {
        void onReachBorder(boolean isReached);
    }

    public PhotoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // Each pinch event multiplies the zoom by the detector's step factor around the fingers'
        // focus point.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles the zoom. When zoomed in, the factor 1 / scale returns to 1
                // (scale 3 gives factor 1/3); at 1 it zooms to 2 around the tap.
                zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Pans only when zoomed in, outside a pinch and with one finger. dx is positive
                // when the finger moves left, so the report is true when the image is pushed
                // against the edge it moves toward, with one pixel of slack.
                if (scale > 1f && !scaleDetector.isInProgress() && e2.getPointerCount() == 1) {
                    matrix.postTranslate(-dx, -dy);
                    fix();
                    report((dx > 0 && rect.right <= getWidth() + 1) || (dx < 0 && rect.left >= -1));
                }
                return true;
            }
        });
    }

    public void setOnReachBorderListener(OnReachBorderListener onReachBorderListener) {
        this.onReachBorderListener = onReachBorderListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mapRect();
            // On each new touch, tells the listener whether a horizontal swipe may go to the
            // parent. That is the case at zoom 1, or when either side of the image already lies
            // within a pixel of the view's edge.
            report(scale <= 1f || rect.left >= -1 || rect.right <= getWidth() + 1);
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger means a pinch, so the parent must not take the gesture.
            report(false);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // At zoom 1 the whole image fits, so there is nothing to scroll and the parent can take
        // the swipe.
        if (scale <= 1f) return false;
        mapRect();
        // A positive direction asks about scrolling right, which is possible while the image
        // reaches more than a pixel past the view's right edge.
        return direction > 0 ? rect.right > getWidth() + 1 : rect.left < -1;
    }

    private void report(boolean isReached) {
        if (onReachBorderListener != null) onReachBorderListener.onReachBorder(isReached);
    }

    /** Centres the whole image in the view at zoom 1. */
    private void fit() {
        Drawable d = getDrawable();
        // matrix is still null while ImageView's constructor sets a drawable.
        if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        // CENTER scales uniformly until the image fits inside the view and then centres it, so at
        // zoom 1 the whole image is visible.
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(matrix);
    }

    private void zoom(float factor, float x, float y) {
        if (getDrawable() == null) return;
        // Clamps the resulting zoom to 1 to 4 and turns it back into the factor still allowed.
        // With scale 3 and factor 2, min(4, 6) is 4, so the factor becomes 4/3 and scale ends at
        // exactly 4.
        factor = Math.max(1f, Math.min(MAX_SCALE, scale * factor)) / scale;
        scale *= factor;
        matrix.postScale(factor, factor, x, y);
        fix();
    }

    /** Keeps the image covering the view where it is larger, and centred where it is smaller. */
    private void fix() {
        mapRect();
        float dx = 0, dy = 0;
        int w = getWidth(), h = getHeight();
        // Works axis by axis: a dimension that fits is centred, and a larger one has any gap at
        // its start or end closed. An image 500 wide in a 400-wide view with its left at 20 moves
        // 20 to the left.
        if (rect.width() <= w) dx = (w - rect.width()) / 2 - rect.left;
        else if (rect.left > 0) dx = -rect.left;
        else if (rect.right < w) dx = w - rect.right;
        if (rect.height() <= h) dy = (h - rect.height()) / 2 - rect.top;
        else if (rect.top > 0) dy = -rect.top;
        else if (rect.bottom < h) dy = h - rect.bottom;
        matrix.postTranslate(dx, dy);
        // Re-maps so rect matches the corrected matrix for the border checks that follow.
        mapRect();
        setImageMatrix(matrix);
    }

    private void mapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            rect.setEmpty();
            return;
        }
        // Starts from the intrinsic size so the mapped rect is the image's real on-screen size and
        // position.
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
    }
}
