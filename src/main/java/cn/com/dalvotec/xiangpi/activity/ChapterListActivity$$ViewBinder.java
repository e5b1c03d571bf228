/*
 * Looks up ChapterListActivity's views by ID in the source and assigns them to its fields, with
 * the expanList ID filling mExpanList. It also attaches a debouncing click listener on itvLeft
 * that calls itvLeftClicked(). A missing ID makes findRequiredView fail, so the layout must hold
 * all four. unbind sets every bound field back to null.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ChapterListActivity$$ViewBinder<T extends ChapterListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle1 = finder.castView(finder.findRequiredView(source, R.id.tvTitle1, "field 'tvTitle1'"), R.id.tvTitle1, "field 'tvTitle1'");
    target.mExpanList = finder.castView(finder.findRequiredView(source, R.id.expanList, "field 'mExpanList'"), R.id.expanList, "field 'mExpanList'");
  }

  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.mExpanList = null;
  }
}
