/*
 * Binds ZYKChapterListActivity's back icon, two title texts and expandable list to its fields, and
 * routes debounced back-icon clicks to itvLeftClicked. unbind nulls those four fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ZYKChapterListActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.ZYKChapterListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon lookup serves both the field and the click handler, so the listener is
    // attached before view is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itvLeftClicked(
          );
          }
        });
      view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.tvTitle1, "field 'tvTitle1'");
      target.tvTitle1 = finder.castView(view, R.id.tvTitle1, "field 'tvTitle1'");
      view = finder.findRequiredView(source, R.id.expanList, "field 'mExpanList'");
      target.mExpanList = finder.castView(view, R.id.expanList, "field 'mExpanList'");
    }

    @Override public void unbind(T target) {
      target.itvLeft = null;
      target.tvTitle = null;
      target.tvTitle1 = null;
      target.mExpanList = null;
    }
  }
