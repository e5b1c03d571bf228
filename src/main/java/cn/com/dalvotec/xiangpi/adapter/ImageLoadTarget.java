/*
 * A Glide target sized to the given width and height. It sets the decoded bitmap on the holder's
 * image view when the bitmap arrives; until then the view keeps whatever it showed.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives the question image of an error-list row and puts it into the row's image view.
 */
class ImageLoadTarget extends SimpleTarget<Bitmap> {
    private final ScoreErrorTestListAdapter$ItemViewHolder holder;

    ImageLoadTarget(ScoreErrorTestListAdapter$ItemViewHolder holder, int width, int height) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        holder.img.setImageBitmap(bitmap);
    }
}
