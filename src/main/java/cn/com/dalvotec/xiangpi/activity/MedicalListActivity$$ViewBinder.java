/*
 * Wires MedicalListActivity's views to its fields. bind looks up each required view in source by
 * id, casts it to the field's declared type and stores it on target. It also gives the back icon a
 * click listener that calls itvLeft. unbind nulls the same five fields so the activity no longer
 * holds its views. bind must run after the layout is set, because every lookup is required and
 * fails if an id is missing.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class MedicalListActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.MedicalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mItvLeft' and method 'itvLeft'");
    target.mItvLeft = finder.castView(view, R.id.itvLeft, "field 'mItvLeft'");
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap calls itvLeft only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tvRight, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.mItvLeft = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTabs = null;
    target.mPager = null;
  }
}
