/*
 * Connects the views of a LookBookActivity to its fields once its layout exists. bind looks up
 * each view by id through the finder, casts it to the field's type and stores it on the target,
 * and hooks the two header icons to the activity's itvLeft and itvRight handlers. unbind clears
 * the same nine fields, so the activity no longer holds the views afterwards.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class LookBookActivity$$ViewBinder<T extends LookBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'");
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener ignores taps that follow quickly after one has been dispatched, so a
    // double tap calls itvLeft only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
    view = finder.findRequiredView(source, R.id.itv_bookmark, "field 'itvBookmark'");
    target.itvBookmark = finder.castView(view, R.id.itv_bookmark, "field 'itvBookmark'");
    view = finder.findRequiredView(source, R.id.itvRight, "field 'itvRight' and method 'itvRight'");
    target.itvRight = finder.castView(view, R.id.itvRight, "field 'itvRight'");
    // Same pattern for the right icon, whose handler in the activity toggles the catalog drawer
    // and restores the header.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvRight();
      }
    });
    view = finder.findRequiredView(source, R.id.left_list, "field 'leftList'");
    target.leftList = finder.castView(view, R.id.left_list, "field 'leftList'");
  }

  /**
   * Only the bound fields are cleared; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.headLayout = null;
    target.itvLeft = null;
    target.tvTitle = null;
    target.drawerLayout = null;
    target.loadLayout = null;
    target.itvBookmark = null;
    target.itvRight = null;
    target.leftList = null;
  }
}
