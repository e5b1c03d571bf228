/*
 * Binds NewTestActivity's title bar, empty-state layout, refresh layout, list and two spinners by
 * id onto its fields. Clicks on the back icon are debounced and sent to itvLeft. unbind nulls the
 * same seven fields. Every view is required, so the layout must contain all seven ids.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class NewTestActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.NewTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon's view is used twice: it is stored in mLeft and it receives the click listener
    // before view moves on to the next lookup.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mLeft' and method 'itvLeft'");
    target.mLeft = finder.castView(view, R.id.itvLeft, "field 'mLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tvTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.spinner_subject, "field 'mSpinnerSubject'");
    target.mSpinnerSubject = finder.castView(view, R.id.spinner_subject, "field 'mSpinnerSubject'");
    view = finder.findRequiredView(source, R.id.spinner_level, "field 'mSpinnerLevel'");
    target.mSpinnerLevel = finder.castView(view, R.id.spinner_level, "field 'mSpinnerLevel'");
  }

  /**
   * Once these are cleared, the activity drops its view references, and any later use of these
   * fields sees null.
   */
  @Override public void unbind(T target) {
    target.mLeft = null;
    target.mTitle = null;
    target.emptyLayout = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mSpinnerSubject = null;
    target.mSpinnerLevel = null;
  }
}
