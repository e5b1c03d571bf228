/*
 * Wires a VideoGroupActivity to its inflated layout. bind looks up each required view in source by
 * resource id, casts it to the type of the matching target field and assigns it. It also attaches
 * click listeners that forward the two icon buttons to the target's itvLeft and itvRight methods.
 * unbind clears the same fields, so the fields are only usable between bind and unbind.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class VideoGroupActivity$$ViewBinder<T extends VideoGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting the description string when the id is
    // absent, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls target.itvLeft only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.itvRight, "field 'mItvRight' and method 'itvRight'");
    target.mItvRight = finder.castView(view, R.id.itvRight, "field 'mItvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvRight();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.media_controller, "field 'mediaController'");
    target.mediaController = finder.castView(view, R.id.media_controller, "field 'mediaController'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
    // No cast is needed here because the videoLayout field is declared as a plain View.
    target.videoLayout = view;
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'expText'");
    target.expText = finder.castView(view, R.id.expand_text_view, "field 'expText'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.titleLayout = null;
    target.itvLeft = null;
    target.mItvRight = null;
    target.tvTitle = null;
    target.listView = null;
    target.videoView = null;
    target.mediaController = null;
    target.videoLayout = null;
    target.expText = null;
  }
}
