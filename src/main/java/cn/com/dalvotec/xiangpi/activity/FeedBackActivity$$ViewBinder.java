/*
 * Wires FeedBackActivity's views for ButterKnife: bind looks up each view by id in source, stores
 * it in the matching target field and attaches click listeners that forward to the activity's
 * handlers, and unbind clears those fields again. Every lookup is required, so a layout that lacks
 * any of these ids fails during bind.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the id is absent, so
    // bind stops at the first missing view.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener drops rapid repeat taps before itvLeftClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_feed_back, "field 'mEtFeedBack'");
    target.mEtFeedBack = finder.castView(view, R.id.et_feed_back, "field 'mEtFeedBack'");
    view = finder.findRequiredView(source, R.id.btn_post, "field 'mBtnPost' and method 'btn_postClicked'");
    target.mBtnPost = finder.castView(view, R.id.btn_post, "field 'mBtnPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_postClicked();
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mEtFeedBack = null;
    target.mBtnPost = null;
  }
}
