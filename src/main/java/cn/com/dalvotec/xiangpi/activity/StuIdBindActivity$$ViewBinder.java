/*
 * Binds the StuIdBindActivity layout views into the activity's fields and routes clicks to its
 * handler methods. bind runs once against an inflated layout: it looks up each view by id, casts
 * it to the field's type and assigns it. Where a method is bound, it also attaches a debounced
 * click listener that forwards to that method. unbind clears only the fields it set.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.ClearEditText;
import cn.com.dalvotec.xiangpi.view.IconView;

public class StuIdBindActivity$$ViewBinder<T extends StuIdBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted description goes
    // into that error. Here the same view both fills a field and gets a click listener.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    target.tvEduLevel = finder.castView(finder.findRequiredView(source, R.id.tv_eduLevel, "field 'tvEduLevel'"), R.id.tv_eduLevel, "field 'tvEduLevel'");
    target.tvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    target.tvSchool = finder.castView(finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'"), R.id.tv_school, "field 'tvSchool'");
    target.tvStuId = finder.castView(finder.findRequiredView(source, R.id.tv_stu_id, "field 'tvStuId'"), R.id.tv_stu_id, "field 'tvStuId'");
    // The three row layouts get click listeners but no field, so the activity cannot reach them
    // directly and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.eduLevelLayout, "method 'eduLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.eduLevel();
      }
    });
    view = finder.findRequiredView(source, R.id.areaLayout, "method 'areaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.areaLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.schoolLayout, "method 'schoolLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.schoolLayout();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views, and they still
   * capture the target.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.btnNext = null;
    target.tvEduLevel = null;
    target.tvArea = null;
    target.tvSchool = null;
    target.tvStuId = null;
  }
}
