/*
 * Looks up the tvTitle, tabs and pager views of a TestFragment by id, casts each to its field's
 * type and stores it on the target; unbind sets the same three fields back to null.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class TestFragment$$ViewBinder<T extends cn.com.dalvotec.xiangpi.fragment.TestFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The description string is passed with each lookup so that a missing or mistyped view can be
    // reported by its field name.
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'"), R.id.tvTitle, "field 'mTvTitle'");
    target.mTabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mPager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTabs = null;
    target.mPager = null;
  }
}
