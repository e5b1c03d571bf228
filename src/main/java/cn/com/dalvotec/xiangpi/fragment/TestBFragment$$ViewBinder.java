/*
 * Binds the three view fields of TestBFragment to the views found by id in the given source.
 * Clicks on the submit area go to postAnswer through a debouncing listener. unbind nulls those
 * fields so the fragment does not keep views after they are gone.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class TestBFragment$$ViewBinder<T extends TestBFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.loadLayout = finder.castView((View) finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'"), R.id.loadingLayout, "field 'loadLayout'");
    // The submit view is looked up once and used for both the field and the click listener, so the
    // two always refer to the same view.
    View view = finder.findRequiredView(source, R.id.submitLayout, "field 'submitLayout' and method 'postAnswer'");
    target.submitLayout = finder.castView(view, R.id.submitLayout, "field 'submitLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.postAnswer();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.loadLayout = null;
    target.submitLayout = null;
  }
}
