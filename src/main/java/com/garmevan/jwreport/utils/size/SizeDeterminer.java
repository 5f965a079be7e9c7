/*
 * Works out a view's usable size and hands it to one callback once. determineSize checks at once,
 * using the laid-out size or, before layout, the layout params; if both sides are valid it reports
 * right away with padding removed. Otherwise a pre-draw listener rechecks on each draw pass and
 * gives up on the 20th. After reporting or giving up, clear() detaches the listener and drops the
 * view and callback.
 */
package com.garmevan.jwreport.utils.size;

import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.utils.ResourceUtils;

import java.lang.ref.WeakReference;

public class SizeDeterminer {

    private View view;
    // Members below are nullable
    private ISizeReadyCallback callback;
    /**
     * Holds this determiner only weakly; the strong path is the view's tag, set in determineSize
     * and cleared when the work ends.
     */
    private SizeDeterminerLayoutListener layoutListener;
    private DisplayMetrics displayMetrics;

    private int retryCount = 0;

    private SizeDeterminer() {
    }

    public static SizeDeterminer create() {
        return new SizeDeterminer();
    }

    /**
     * Null arguments return without any callback. Any existing tag on the view is replaced, and
     * the callback may run before this method returns.
     */
    public void determineSize(View view, ISizeReadyCallback callback) {
        if (callback == null || view == null){
            return;
        }

        this.view = view;
        this.view.setTag(this);
        this.callback = callback;

        notifyIfSizeKnown();
    }

    private DisplayMetrics getDisplayMetrics() {
        if (displayMetrics != null) {
            return displayMetrics;
        }
        displayMetrics = ResourceUtils.getDisplayMetrics();
        return displayMetrics;
    }

    /**
     * Before layout the width is 0 and the layout param decides: an exact size is used as is,
     * WRAP_CONTENT becomes the display width, and MATCH_PARENT stays -1, which is invalid and
     * defers to the pre-draw check.
     */
    private int getTargetWidth() {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (isValidDimension(view.getWidth())) {
            return view.getWidth();
        } else if (layoutParams != null) {
            return resolveDimension(layoutParams.width, false);
        }
        return 0;
    }

    private int getTargetHeight() {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (isValidDimension(view.getHeight())) {
            return view.getHeight();
        } else if (layoutParams != null) {
            return resolveDimension(layoutParams.height, true);
        }
        return 0;
    }

    /**
     * Only WRAP_CONTENT is replaced, by the display width or height in pixels.
     */
    private int resolveDimension(int dimen, boolean isHeight) {
        if (dimen == ViewGroup.LayoutParams.WRAP_CONTENT) {

            DisplayMetrics displayMetrics = getDisplayMetrics();
            dimen = isHeight ? displayMetrics.heightPixels : displayMetrics.widthPixels;
        }

        return dimen;
    }

    /**
     * Clearing the weak reference makes any later onPreDraw from this listener a no-op, even when
     * removal was skipped because the observer was no longer alive.
     */
    private void clear() {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(layoutListener);
        }
        if (null != layoutListener) {
            layoutListener.getDeterminerRef().clear();
            layoutListener = null;
        }

        callback = null;
        view = null;
    }

    /**
     * Example: an unlaid view with WRAP_CONTENT width, a 1080 px display and 16 px start and end
     * padding reports 1080 - 32 = 1048. The listener is added at most once per determiner.
     */
    private void notifyIfSizeKnown() {
        int width = getTargetWidth();
        int height = getTargetHeight();

        if (isValidDimension(width) && isValidDimension(height)) {
            if (width != ViewGroup.LayoutParams.WRAP_CONTENT)
                width -= ViewCompat.getPaddingStart(view) + ViewCompat.getPaddingEnd(view);

            if (height != ViewGroup.LayoutParams.WRAP_CONTENT)
                height -= view.getPaddingTop() + view.getPaddingBottom();

            notifySizeReady(width, height);
        } else {
            if (layoutListener == null) {
                layoutListener = new SizeDeterminerLayoutListener(this);
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                viewTreeObserver.addOnPreDrawListener(layoutListener);
            }
        }
    }

    /**
     * Zero and MATCH_PARENT are invalid.
     */
    private boolean isValidDimension(int dimen) {
        return dimen > 0 || dimen == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * clear must run after the callback, since it nulls callback and view.
     */
    private void notifySizeReady(int width, int height) {
        view.setTag(null);
        callback.onSizeReady(width, height);
        clear();
    }

    /**
     * Called from the listener's onPreDraw. The 20th pass gives up without calling back; earlier
     * passes report once both sides are valid.
     */
    private void onPreDrawCheck() {
        if (callback == null || view == null){
            Logger.logWarning("SizeDeterminer", "checkViewDimension. An onPreDraw event occur after clear()");
            return;
        }

        if (++retryCount >= 20) {
            Logger.logWarning("SizeDeterminer", "checkViewDimension. Max number of retries reached.");
            view.setTag(null);
            clear();
            return;
        }

        int width = getTargetWidth();
        int height = getTargetHeight();

        if (isValidDimension(width) && isValidDimension(height)) {
            notifySizeReady(width, height);
        } else {
            Logger.logDebug("SizeDeterminer", "checkViewDimension. Size is not valid.");
        }
    }

    private static class SizeDeterminerLayoutListener implements ViewTreeObserver.OnPreDrawListener {

        private final WeakReference<SizeDeterminer> determinerRef;

        public SizeDeterminerLayoutListener(SizeDeterminer determiner) {
            determinerRef = new WeakReference<>(determiner);
        }

        public WeakReference<SizeDeterminer> getDeterminerRef() {
            return determinerRef;
        }

        /**
         * Returning true lets the draw pass go ahead; the check never cancels a frame.
         */
        @Override
        public boolean onPreDraw() {
            Logger.logDebug("SizeDeterminerLayoutListener", "onPreDraw called. Listener=" + this);
            SizeDeterminer current = determinerRef.get();
            if (null != current) {
                current.onPreDrawCheck();
            }
            return true;
        }

    }
}
