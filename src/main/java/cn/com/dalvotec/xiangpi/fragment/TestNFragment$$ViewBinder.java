/*
 * Binds TestNFragment's views once its layout exists. bind looks up each required view by ID and
 * casts it into the matching field of the target. It also attaches debounced click listeners that
 * forward the yes, no and exam buttons to the target's methods. unbind clears only the four view
 * fields, so the target must null-check them in any callback that can still fire afterwards.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class TestNFragment$$ViewBinder<T extends TestNFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent, and the quoted text names the field or method
    // in that error.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottomLayout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.examLayout, "field 'examLayout'");
    target.examLayout = finder.castView(view, R.id.examLayout, "field 'examLayout'");
    view = finder.findRequiredView(source, R.id.btn_yes, "method 'yes'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a quick double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.yes();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no, "method 'no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.no();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exam, "method 'exam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.exam();
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.loadLayout = null;
    target.mBottomLayout = null;
    target.examLayout = null;
  }
}
