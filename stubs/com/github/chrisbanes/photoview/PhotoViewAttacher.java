// Stand-in for PhotoView's PhotoViewAttacher: holds the image view and refreshes it after a new image; no zoom.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {

    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Updates the view for the drawable it now holds: lays it out and draws it again.
     */
    public void update() {
        imageView.requestLayout();
        imageView.invalidate();
    }
}
