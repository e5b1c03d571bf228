/*
 * Looks up the five views that ScoreErrorTestListActivity needs in the given source and stores
 * each one in the matching field of the target. It also attaches a click listener to the back
 * icon. unbind clears the same five fields. findRequiredView throws if a view id is missing, and
 * the quoted description is used in that error message.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ScoreErrorTestListActivity$$ViewBinder<T extends ScoreErrorTestListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The listener has to be attached here, while view still holds the back icon, because the next
    // line reassigns the shared local to the title view.
    view.setOnClickListener(
      new ErrorListBackClickListener(
                this, target));
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  /**
   * This only nulls the fields. The click listener stays on the back icon view.
   */
  @Override
  public void unbind(T target) {
    target.emptyLayout = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.itvLeft = null;
    target.tvTitle = null;
  }
}
