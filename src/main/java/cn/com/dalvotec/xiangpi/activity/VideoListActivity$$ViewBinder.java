/*
 * Wires VideoListActivity's @Bind fields and @OnClick methods to the views of the inflated layout.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it in the target. For the two icon views it also installs click listeners that call back
 * into the activity. unbind clears the same nine fields again, so the activity no longer reaches
 * the views through them.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: the quoted text describes the field (and method) in the error
    // raised when the id is missing from source.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener filters rapid repeat taps, so a quick double tap on the back icon
    // does not call itvLeft twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.itvLeft(
        );
      }
    });
    // The field is named mItvRight while the method is itvRight; both are bound to the same view.
    view = finder.findRequiredView(source, R.id.itvRight, "field 'mItvRight' and method 'itvRight'");
    target.mItvRight = finder.castView(view, R.id.itvRight, "field 'mItvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.itvRight(
        );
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
    // Stored without a cast because videoLayout is declared as a plain View.
    target.videoLayout = view;
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'expText'");
    target.expText = finder.castView(view, R.id.expand_text_view, "field 'expText'");
  }

  /**
   * After this the activity's view fields are null, so any later access to them fails.
   */
  @Override public void unbind(T target) {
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
