/*
 * Connects a Test_D_2_fragment to its inflated layout. bind looks up the web view, loading layout
 * and bottom bar by id, casts them into the target's fields, and then attaches click listeners to
 * the two answer buttons. unbind clears the three fields again.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class Test_D_2_fragment$$ViewBinder<T extends Test_D_2_fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every one of these views must exist.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottomLayout, "field 'mBottomLayout'");
    // The buttons are not kept in fields; each gets a listener built from this binder and the
    // target, and unbind leaves those listeners on the views.
    view = finder.findRequiredView(source, R.id.btn_yes, "method 'yes'");
    view.setOnClickListener(new YesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_no, "method 'no'");
    view.setOnClickListener(new NoClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.loadLayout = null;
    target.mBottomLayout = null;
  }
}
