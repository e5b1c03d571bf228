/*
 * Binds VideoPlayActivity's three @Bind fields: bind finds each required view by id in source,
 * casts it to the field's type and stores it, and unbind sets the same fields back to null. No
 * click listeners are installed.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.media_controller, "field 'mediaController'");
    target.mediaController = finder.castView(view, R.id.media_controller, "field 'mediaController'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
    // Unlike the list screen's binder, videoLayout is cast here to the FrameLayout type of its
    // field.
    target.videoLayout = finder.castView(view, R.id.video_layout, "field 'videoLayout'");
  }

  @Override public void unbind(T target) {
    target.videoView = null;
    target.mediaController = null;
    target.videoLayout = null;
  }
}
