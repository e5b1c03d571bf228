/*
 * Looks up the empty hint, the refresh layout and the list of a TestParseListFragment by id, casts
 * each and stores it on the target; unbind nulls all three.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class TestParseListFragment$$ViewBinder<T extends cn.com.dalvotec.xiangpi.fragment.TestParseListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'");
    // The srLayout view is bound to the mRefreshLayout field, so the field name and the id differ
    // here.
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'"), R.id.srLayout, "field 'mRefreshLayout'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
