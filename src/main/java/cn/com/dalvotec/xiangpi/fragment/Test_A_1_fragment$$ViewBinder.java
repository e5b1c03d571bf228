/*
 * Wires Test_A_1_fragment's views during ButterKnife binding. bind looks up the web view and the
 * loading layout by id, casts them into the fragment's fields, and attaches a click listener to
 * each of the four option layouts; each listener is built from this binder and the target. unbind
 * only clears the two view fields, so the click listeners stay on the views.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class Test_A_1_fragment$$ViewBinder<T extends Test_A_1_fragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id here must exist in the bound layout.
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
    view = (View) finder.findRequiredView(source, R.id.option_a_layout, "method 'option_a'");
    view.setOnClickListener(
      new OptionAClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.option_b_layout, "method 'option_b'");
    view.setOnClickListener(
      new OptionBClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.option_c_layout, "method 'option_c'");
    view.setOnClickListener(
      new OptionCClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.option_d_layout, "method 'option_d'");
    view.setOnClickListener(
      new OptionDClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.loadLayout = null;
  }
}
