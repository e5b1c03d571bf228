/*
 * Fixed-size Glide target that sets the decoded bitmap into the question view directly, not
 * through a view target.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives the question image of TestParseDetailFragment and puts it into its testImg.
 */
class QuestionImageTarget extends SimpleTarget<Bitmap> {
    private final TestParseDetailFragment fragment;

    /**
     * width and height set the pixel size Glide decodes to; SimpleTarget keeps them.
     */
    QuestionImageTarget(TestParseDetailFragment fragment, int width, int height) {
        super(width, height);
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // The view is unbound once the fragment's view is gone.
        if (fragment.testImg != null) {
            // A later load for the same fragment overwrites this bitmap.
            fragment.testImg.setImageBitmap(bitmap);
        }
    }
}
