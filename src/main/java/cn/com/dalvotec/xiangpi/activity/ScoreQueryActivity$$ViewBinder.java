/*
 * Looks up the back icon, title, list, refresh layout and empty hint for ScoreQueryActivity and
 * stores each one in its target field. Only the back icon gets a click listener. unbind nulls all
 * five fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ScoreQueryActivity$$ViewBinder<T extends ScoreQueryActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // This must run before view is reassigned to the title on the next line.
    view.setOnClickListener(
      new ScoreQueryBackClickListener(
                this, target));
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
  }

  /**
   * The listener on the back icon is left attached. Only the fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.listView = null;
    target.mRefreshLayout = null;
    target.emptyLayout = null;
  }
}
