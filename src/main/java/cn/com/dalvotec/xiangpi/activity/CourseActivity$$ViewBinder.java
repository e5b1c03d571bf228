/*
 * Connects CourseActivity's layout to its fields and click methods through ButterKnife. bind looks
 * up each id in the given source and stores the back icon and the title into the activity's
 * fields. It then gives the back icon and twenty course buttons a DebouncingOnClickListener that
 * forwards to the matching activity method. unbind clears only the two stored fields, and the
 * listeners stay on the views. Every lookup is required, so bind has to run after the activity's
 * layout is set.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

/**
 * Typed on T extends CourseActivity, so the field writes and method calls on target need no cast.
 */
public class CourseActivity$$ViewBinder<T extends CourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached to the view just
    // found before the next lookup replaces it.
    View view;
    // A missing id fails here with the description string in the error. A layout change that drops
    // a view therefore breaks at bind time, not at the first click.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'back'");
    // castView checks the found view against the field's declared type, which is IconView for this
    // field.
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debounced listener ignores further clicks until the main thread has handled the first
    // one, so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The activity method runs at
        // click time, not at bind time.
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // Views bound only to a method are looked up and given a listener, but they are never stored
    // in a field.
    view = finder.findRequiredView(source, R.id.tv_yw_btn1, "method 'yw1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yw1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yw_btn2, "method 'yw2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yw2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yw_btn3, "method 'yw3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yw3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yw_btn4, "method 'yw4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yw4();
      }
    });
    // Each group of four ids maps, in order, to methods 1 to 4 with the same prefix.
    view = finder.findRequiredView(source, R.id.tv_sx_btn1, "method 'sx1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sx1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sx_btn2, "method 'sx2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sx2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sx_btn3, "method 'sx3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sx3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sx_btn4, "method 'sx4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sx4();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yy_btn1, "method 'yy1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yy1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yy_btn2, "method 'yy2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yy2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yy_btn3, "method 'yy3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yy3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yy_btn4, "method 'yy4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yy4();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wl_btn1, "method 'wl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wl1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wl_btn2, "method 'wl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wl2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wl_btn3, "method 'wl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wl3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wl_btn4, "method 'wl4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wl4();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hx_btn1, "method 'hx1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hx1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hx_btn2, "method 'hx2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hx2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hx_btn3, "method 'hx3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hx3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hx_btn4, "method 'hx4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hx4();
      }
    });
  }

  /**
   * Only the two stored fields are cleared. The click listeners still hold target until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
  }
}
