/*
 * Connects TestDFragment's view fields to views from the inflated layout by id and wires the
 * submit layout's click to postAnswer; unbind clears the same four fields again.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class TestDFragment$$ViewBinder<T extends TestDFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
        target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
        // findRequiredView fails with the quoted description when an id is missing from the
        // layout, and the submit view gets both the field and a debouncing click listener, so taps
        // in quick succession reach postAnswer only once.
        view = finder.findRequiredView(source, R.id.submitLayout, "field 'submitLayout' and method 'postAnswer'");
        target.submitLayout = finder.castView(view, R.id.submitLayout, "field 'submitLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.postAnswer();
            }
        });
        view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the fragment's null checks tell that its views are gone.
        target.mWebView = null;
        target.loadLayout = null;
        target.submitLayout = null;
        target.bottomLayout = null;
    }
}
