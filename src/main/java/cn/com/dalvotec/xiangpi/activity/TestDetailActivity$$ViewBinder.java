/*
 * Binds the TestDetailActivity layout views into the activity's fields and wires two click
 * handlers. bind looks up each required id, casts it and assigns the field, and attaches debounced
 * listeners that forward to itvLeftClicked and exam. unbind clears only the fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class TestDetailActivity$$ViewBinder<T extends TestDetailActivity> implements ButterKnife.ViewBinder<T> {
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
    target.mWebTest = finder.castView(finder.findRequiredView(source, R.id.web_test, "field 'mWebTest'"), R.id.web_test, "field 'mWebTest'");
    target.loadLayout = finder.castView(finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'"), R.id.loadingLayout, "field 'loadLayout'");
    target.examLayout = finder.castView(finder.findRequiredView(source, R.id.examLayout, "field 'examLayout'"), R.id.examLayout, "field 'examLayout'");
    // The exam button gets no field; only its click listener is attached, which forwards to exam.
    view = finder.findRequiredView(source, R.id.btn_exam, "method 'exam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exam();
      }
    });
  }

  /**
   * Nulling these fields is why showContent null-checks loadLayout and mWebTest before using them.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mWebTest = null;
    target.loadLayout = null;
    target.examLayout = null;
  }
}
