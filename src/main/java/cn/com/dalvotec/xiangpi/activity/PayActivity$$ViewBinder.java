/*
 * Connects PayActivity's annotated fields and click handlers to the views of its inflated layout.
 * bind looks up each id in source, casts the view to the field's type and stores it on target,
 * then attaches click listeners that forward to target's handler methods. unbind clears the same
 * fields afterwards. bind has to run after the layout is set, because every lookup is required.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted description when its id is absent, so a layout
   * that drops any of these ids breaks binding for the whole screen. The local view variable is
   * reused, holding each looked-up view just long enough to store it and attach its listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // DebouncingOnClickListener collapses rapid repeat clicks into one call, so a double tap runs
    // left once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvVip = finder.castView(finder.findRequiredView(source, R.id.tv_vip, "field 'tvVip'"), R.id.tv_vip, "field 'tvVip'");
    target.ivArrow1 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow1, "field 'ivArrow1'"), R.id.iv_arrow1, "field 'ivArrow1'");
    view = finder.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'chooseVip'");
    target.btnVip = finder.castView(view, R.id.btn_vip, "field 'btnVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVip();
      }
    });
    target.tvDesc1 = finder.castView(finder.findRequiredView(source, R.id.tv_desc1, "field 'tvDesc1'"), R.id.tv_desc1, "field 'tvDesc1'");
    target.tvZs = finder.castView(finder.findRequiredView(source, R.id.tv_zs, "field 'tvZs'"), R.id.tv_zs, "field 'tvZs'");
    target.ivArrow2 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow2, "field 'ivArrow2'"), R.id.iv_arrow2, "field 'ivArrow2'");
    view = finder.findRequiredView(source, R.id.btn_zs, "field 'btnZs' and method 'chooseZs'");
    target.btnZs = finder.castView(view, R.id.btn_zs, "field 'btnZs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseZs();
      }
    });
    target.tvDesc2 = finder.castView(finder.findRequiredView(source, R.id.tv_desc2, "field 'tvDesc2'"), R.id.tv_desc2, "field 'tvDesc2'");
    target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
    target.ivRadiobtn1 = finder.castView(finder.findRequiredView(source, R.id.iv_radiobtn1, "field 'ivRadiobtn1'"), R.id.iv_radiobtn1, "field 'ivRadiobtn1'");
    target.ivRadiobtn2 = finder.castView(finder.findRequiredView(source, R.id.iv_radiobtn2, "field 'ivRadiobtn2'"), R.id.iv_radiobtn2, "field 'ivRadiobtn2'");
    target.layout1 = finder.castView(finder.findRequiredView(source, R.id.layout1, "field 'layout1'"), R.id.layout1, "field 'layout1'");
    // line is declared as a plain View, so it is stored without a cast.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The zfb_layout row, the wx_layout row and btn_submit have no fields, only listeners. That is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.zfb_layout, "method 'chooseZFB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseZFB();
      }
    });
    view = finder.findRequiredView(source, R.id.wx_layout, "method 'chooseWX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWX();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views. The listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.tvVip = null;
    target.ivArrow1 = null;
    target.btnVip = null;
    target.tvDesc1 = null;
    target.tvZs = null;
    target.ivArrow2 = null;
    target.btnZs = null;
    target.tvDesc2 = null;
    target.tvTotal = null;
    target.ivRadiobtn1 = null;
    target.ivRadiobtn2 = null;
    target.layout1 = null;
    target.line = null;
  }
}
