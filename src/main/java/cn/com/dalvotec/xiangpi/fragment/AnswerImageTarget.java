/*
 * Glide target of fixed size that puts the decoded bitmap into the view itself, rather than
 * leaving it to a view target.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives the student's answer image of TestParseDetailFragment and puts it into its myAnswerImg.
 */
class AnswerImageTarget extends SimpleTarget<Bitmap> {
    private final TestParseDetailFragment fragment;

    /**
     * width and height are the pixel size Glide decodes the bitmap to; they are passed on to
     * SimpleTarget.
     */
    AnswerImageTarget(TestParseDetailFragment fragment, int width, int height) {
        super(width, height);
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // The view is unbound once the fragment's view is gone.
        if (fragment.myAnswerImg != null) {
            // A later load for the same fragment replaces this bitmap in turn.
            fragment.myAnswerImg.setImageBitmap(bitmap);
        }
    }
}
