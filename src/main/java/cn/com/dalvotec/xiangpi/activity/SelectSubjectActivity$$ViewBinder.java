/*
 * Connects SelectSubjectActivity to its layout. bind looks up four views by id in source and casts
 * each into the matching target field. It also routes taps on the back icon to itvLeft, and unbind
 * clears the four fields again. Each lookup is required, so a missing id makes bind fail instead
 * of leaving a field null.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

public class SelectSubjectActivity$$ViewBinder<T extends SelectSubjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view serves both the mItvLeft field and the click handler. The listener is attached
    // right after the cast, and the debouncing listener ignores rapid repeat taps.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mItvLeft' and method 'itvLeft'");
    target.mItvLeft = finder.castView(view, R.id.itvLeft, "field 'mItvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override
  public void unbind(T target) {
    target.mItvLeft = null;
    target.mTvTitle = null;
    target.mTabs = null;
    target.mPager = null;
  }
}
