/*
 * Connects the work list screen's views to the activity's fields and routes taps on its two header
 * icons. bind looks up each required view by id in the source and casts it into the matching field
 * on the target. For the two icon views it also attaches a click listener that calls the
 * activity's itvLeft or itvRight method. unbind clears the same eight fields so the target no
 * longer holds the views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import cn.com.dalvotec.xiangpi.R;

public class WorkListActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.WorkListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so if the id is missing from the
    // source the error tells which binding failed.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mLeft' and method 'itvLeft'");
    target.mLeft = finder.castView(view, R.id.itvLeft, "field 'mLeft'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a quick double tap calls itvLeft once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.itvLeft();
        }
      });
    view = finder.findRequiredView(source, R.id.itvRight, "field 'mRight' and method 'itvRight'");
    target.mRight = finder.castView(view, R.id.itvRight, "field 'mRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.itvRight();
        }
      });
    // From here on, views only get field bindings and no listeners.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tvTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.monthLayout, "field 'monthLayout'");
    target.monthLayout = finder.castView(view, R.id.monthLayout, "field 'monthLayout'");
    view = finder.findRequiredView(source, R.id.h_layout, "field 'hLayout'");
    target.hLayout = finder.castView(view, R.id.h_layout, "field 'hLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mLeft = null;
    target.mRight = null;
    target.mTitle = null;
    target.emptyLayout = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.monthLayout = null;
    target.hLayout = null;
  }
}
