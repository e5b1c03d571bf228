/*
 * Binds WorkErrorTestActivity's views: bind finds each required view by id and casts it into the
 * matching target field. It gives both icon views a debouncing listener that calls itvLeftClicked,
 * so the left and right icons both close the screen. unbind sets the five fields back to null.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class WorkErrorTestActivity$$ViewBinder<T extends WorkErrorTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.itvLeftClicked();
      }
    });
    // The right icon reuses itvLeftClicked, matching the two ids listed on that method's @OnClick.
    view = finder.findRequiredView(source, R.id.itvRight, "field 'itvRight' and method 'itvLeftClicked'");
    target.itvRight = finder.castView(view, R.id.itvRight, "field 'itvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.itvLeftClicked();
      }
    });
    // Plain fields need no listener; findRequiredView fails with the quoted description if the id
    // is absent from the layout.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
    target.mPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.itvRight = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mPager = null;
  }
}
