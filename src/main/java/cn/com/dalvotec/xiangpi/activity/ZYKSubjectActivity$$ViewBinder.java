/*
 * Binds ZYKSubjectActivity's back icon, title, tab strip and pager into its fields and attaches a
 * click listener to the back icon. unbind nulls those four fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ZYKSubjectActivity$$ViewBinder<T extends ZYKSubjectActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // One lookup of the back icon serves both the field and the listener. findRequiredView throws
    // if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mItvLeft' and method 'itvBackClicked'");
    target.mItvLeft = finder.castView(view, R.id.itvLeft, "field 'mItvLeft'");
    view.setOnClickListener(new ZYKSubjectBackClickListener(this, target));
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'"), R.id.tvTitle, "field 'mTvTitle'");
    target.mTabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mPager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
  }

  /**
   * The back icon's listener is left attached. Only the field references are released.
   */
  @Override public void unbind(T target) {
    target.mItvLeft = null;
    target.mTvTitle = null;
    target.mTabs = null;
    target.mPager = null;
  }
}
