/*
 * Binds TestVFragment's four view fields by looking up each ID as a required view and casting it
 * into the target; no click handlers are attached. unbind nulls the same four fields, after which
 * the target's callbacks see null views.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class TestVFragment$$ViewBinder<T extends TestVFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottomLayout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.examLayout, "field 'examLayout'");
    target.examLayout = finder.castView(view, R.id.examLayout, "field 'examLayout'");
  }

  /**
   * Only the fields are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.loadLayout = null;
    target.mBottomLayout = null;
    target.examLayout = null;
  }
}
