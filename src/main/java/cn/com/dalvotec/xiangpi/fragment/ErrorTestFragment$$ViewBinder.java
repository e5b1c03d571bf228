/*
 * Fills the fragment's two annotated view fields from source by resource id, with Finder failing
 * when a required view is missing. It clears them again on unbind.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ErrorTestFragment$$ViewBinder<T extends ErrorTestFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
  }

  /**
   * Nulling both fields lets showContent detect that the view has already been destroyed.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.loadLayout = null;
  }
}
