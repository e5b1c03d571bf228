/*
 * Fills ChangePassActivity's eight view fields from views looked up by ID in the source, casting
 * each to its field's type. line_org_pass is stored as a plain View, so it needs no cast. Two
 * debouncing click listeners route taps to itvLeftClicked() and btn_saveClicked(). A missing ID
 * makes findRequiredView fail, so the layout must provide every one of them. unbind clears all
 * eight fields so the activity stops referencing the views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ChangePassActivity$$ViewBinder<T extends ChangePassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    // One lookup serves both the field and the click listener. The description string names both
    // uses, so an error for a missing view reports each of them.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    target.et_org_pass = finder.castView(finder.findRequiredView(source, R.id.et_org_pass, "field 'et_org_pass'"), R.id.et_org_pass, "field 'et_org_pass'");
    target.line_org_pass = finder.findRequiredView(source, R.id.line_org_pass, "field 'line_org_pass'");
    target.et_new_pass = finder.castView(finder.findRequiredView(source, R.id.et_new_pass, "field 'et_new_pass'"), R.id.et_new_pass, "field 'et_new_pass'");
    target.et_validate_pass = finder.castView(finder.findRequiredView(source, R.id.et_validate_pass, "field 'et_validate_pass'"), R.id.et_validate_pass, "field 'et_validate_pass'");
    target.tv_from_find_pass_info = finder.castView(finder.findRequiredView(source, R.id.tv_from_find_pass_info, "field 'tv_from_find_pass_info'"), R.id.tv_from_find_pass_info, "field 'tv_from_find_pass_info'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_saveClicked'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    // The debouncing listener drops taps that follow too closely, which limits duplicate save
    // submissions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_saveClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.itvLeft = null;
    target.et_org_pass = null;
    target.line_org_pass = null;
    target.et_new_pass = null;
    target.et_validate_pass = null;
    target.tv_from_find_pass_info = null;
    target.btn_save = null;
  }
}
