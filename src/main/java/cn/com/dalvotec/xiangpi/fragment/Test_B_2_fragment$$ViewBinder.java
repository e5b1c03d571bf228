/*
 * Looks up the three views Test_B_2_fragment needs in the given source and assigns them to its
 * fields. It also routes clicks on the submit layout to postAnswer through a debouncing listener.
 * unbind clears the same fields, so the fragment keeps no views after its view is gone.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class Test_B_2_fragment$$ViewBinder<T extends Test_B_2_fragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // all three ids.
    view = finder.findRequiredView(source, R.id.submitLayout, "field 'submitLayout' and method 'postAnswer'");
    target.submitLayout = finder.castView(view, R.id.submitLayout, "field 'submitLayout'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers postAnswer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postAnswer();
      }
    });
  }

  /**
   * Clearing these fields is why showContent null-checks the views before touching them.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.loadLayout = null;
    target.submitLayout = null;
  }
}
