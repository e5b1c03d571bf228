/*
 * Connects a SelectSubjectFragment to its inflated layout: bind looks up the title text, tab strip
 * and pager by id, casts each to its field type and stores it on the target. unbind sets the same
 * three fields back to null, so the fragment holds no views once released.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

public class SelectSubjectFragment$$ViewBinder<T extends SelectSubjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.<PagerSlidingTabStrip>castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.<ViewPager>castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTabs = null;
    target.mPager = null;
  }
}
