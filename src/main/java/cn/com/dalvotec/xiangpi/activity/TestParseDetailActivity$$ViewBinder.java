/*
 * Binds TestParseDetailActivity's header, pager and counter views into its fields and attaches
 * click listeners to the back icon and to the previous and next layouts. bind must run after the
 * content view exists, and unbind clears only the view fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class TestParseDetailActivity$$ViewBinder<T extends TestParseDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The back icon is looked up once, and that single view is both stored in the field and given
    // the click listener. ButterKnife's findRequiredView throws if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new ParseDetailLeftClickListener(this, target));
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle1 = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle1, "field 'tvTitle1'"), R.id.tvTitle1, "field 'tvTitle1'");
    target.pager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
    target.currentIndex = finder.castView((View) finder.findRequiredView(source, R.id.currentIndex, "field 'currentIndex'"), R.id.currentIndex, "field 'currentIndex'");
    target.totalNum = finder.castView((View) finder.findRequiredView(source, R.id.totalNum, "field 'totalNum'"), R.id.totalNum, "field 'totalNum'");
    // The previous and next layouts only receive listeners and are never stored as fields, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.previousLayout, "method 'previous'");
    view.setOnClickListener(new ParseDetailPreviousClickListener(this, target));
    view = finder.findRequiredView(source, R.id.nextLayout, "method 'next'");
    view.setOnClickListener(new ParseDetailNextClickListener(this, target));
  }

  /**
   * Only the field references are nulled here. The listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.pager = null;
    target.currentIndex = null;
    target.totalNum = null;
  }
}
