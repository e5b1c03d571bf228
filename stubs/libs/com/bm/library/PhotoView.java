// Stand-in for bm-x PhotoView (com.bm.library.PhotoView), which no registry serves, built on the
// served photoview library's PhotoView. Like the original, gestures are off until enable().
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZoomable(false);
    }

    public void enable() {
        setZoomable(true);
    }

    /** A tap reaches the click listener whether or not gestures are on. */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener);
        setOnViewTapListener(listener == null ? null : new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onClick(PhotoView.this);
            }
        });
    }
}
