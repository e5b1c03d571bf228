/*
 * Connects WXPayEntryActivity to its views. bind looks up each id in the source, casts the view
 * into the matching field and sets debounced click listeners that call left() and submit(), and
 * unbind nulls the fields again. Every lookup is required, so bind needs the content view to be
 * set already.
 */
package cn.com.dalvotec.xiangpi.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup throws if the id is absent, and its message names the field or method.
        view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
        target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
        // The debouncing listener ignores further clicks until the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.left();
            }
        });
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.loadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
        target.successLayout = finder.castView((View) finder.findRequiredView(source, R.id.successLayout, "field 'successLayout'"), R.id.successLayout, "field 'successLayout'");
        target.tvTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
        target.ivLoading = finder.castView((View) finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'"), R.id.iv_loading, "field 'ivLoading'");
        // btn_submit is looked up only for its click handler, and no field keeps it.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submit();
            }
        });
    }

    /**
     * Only the fields are cleared, while the click listeners stay on the views and still hold the
     * target.
     */
    @Override public void unbind(T target) {
        target.itvLeft = null;
        target.tvTitle = null;
        target.loadingLayout = null;
        target.successLayout = null;
        target.tvTips = null;
        target.ivLoading = null;
    }
}
