/*
 * ButterKnife binder that fills TestAFragment's web view and loading layout fields from a root
 * view when bound, and clears them again on unbind.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class TestAFragment$$ViewBinder<T extends cn.com.dalvotec.xiangpi.fragment.TestAFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description
        // names the field in that failure.
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
        target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing the fields lets the fragment's null checks recognise a destroyed view.
        target.mWebView = null;
        target.loadLayout = null;
    }
}
