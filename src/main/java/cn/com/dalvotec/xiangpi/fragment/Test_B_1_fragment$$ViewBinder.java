/*
 * Wires the fragment's views to its fields and click handlers, and releases them again. bind looks
 * up each required view by id in source, casts it to the field's type and stores it on target. It
 * also gives the submit button and the four option layouts click listeners built from this binder
 * and the target. unbind only clears the view fields, so it belongs after bind, once the views are
 * no longer used.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class Test_B_1_fragment$$ViewBinder<T extends cn.com.dalvotec.xiangpi.fragment.Test_B_1_fragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // missing from the layout, so every id looked up here must exist in the inflated view.
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.tv_a, "field 'mTvA'");
        target.mTvA = finder.castView(view, R.id.tv_a, "field 'mTvA'");
        view = finder.findRequiredView(source, R.id.icon_a, "field 'mIconA'");
        target.mIconA = finder.castView(view, R.id.icon_a, "field 'mIconA'");
        view = finder.findRequiredView(source, R.id.tv_b, "field 'mTvB'");
        target.mTvB = finder.castView(view, R.id.tv_b, "field 'mTvB'");
        view = finder.findRequiredView(source, R.id.icon_b, "field 'mIconB'");
        target.mIconB = finder.castView(view, R.id.icon_b, "field 'mIconB'");
        view = finder.findRequiredView(source, R.id.tv_c, "field 'mTvC'");
        target.mTvC = finder.castView(view, R.id.tv_c, "field 'mTvC'");
        view = finder.findRequiredView(source, R.id.icon_c, "field 'mIconC'");
        target.mIconC = finder.castView(view, R.id.icon_c, "field 'mIconC'");
        view = finder.findRequiredView(source, R.id.tv_d, "field 'mTvD'");
        target.mTvD = finder.castView(view, R.id.tv_d, "field 'mTvD'");
        view = finder.findRequiredView(source, R.id.icon_d, "field 'mIconD'");
        target.mIconD = finder.castView(view, R.id.icon_d, "field 'mIconD'");
        // The submit button is both stored in a field and given a listener, which is why its
        // description names the field and the method 'submit'.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        ((View)view).setOnClickListener(
                new SubmitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
        target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
        // The option layouts only get listeners and have no field, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.option_a_layout, "method 'option_a'");
        ((View)view).setOnClickListener(
                new OptionAClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.option_b_layout, "method 'option_b'");
        ((View)view).setOnClickListener(
                new OptionBClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.option_c_layout, "method 'option_c'");
        ((View)view).setOnClickListener(
                new OptionCClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.option_d_layout, "method 'option_d'");
        ((View)view).setOnClickListener(
                new OptionDClickListener2(this, target));
    }

    @Override public void unbind(T target) {
        // Clears every field that bind assigned so the views can be released; listeners set during
        // bind stay attached to the views themselves.
        target.mWebView = null;
        target.mTvA = null;
        target.mIconA = null;
        target.mTvB = null;
        target.mIconB = null;
        target.mTvC = null;
        target.mIconC = null;
        target.mTvD = null;
        target.mIconD = null;
        target.mBtnSubmit = null;
        target.loadLayout = null;
    }
}
