/*
 * Binds ExamFragment's title field and makes eight views clickable. Each layout is paired with its
 * text view so both call the same target method: kdlx, zjlx, sjlx or zsdlx. Every view is looked
 * up as required, so a missing id makes binding throw. unbind clears only the title field, and the
 * click listeners stay attached to the views.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ExamFragment$$ViewBinder<T extends ExamFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // One local is reused for every lookup because only the listener needs the view
        // afterwards.
        View view;
        view = (View) finder.findRequiredView(source, R.id.kdlxLayout, "method 'kdlx'");
        // DebouncingOnClickListener ignores a tap that arrives before the previous tap's reset has
        // run on the main thread, so a quick double tap does not launch the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.kdlx();
            }

        });
        view = (View) finder.findRequiredView(source, R.id.tv_kdlx, "method 'kdlx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.kdlx();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.zjlxLayout, "method 'zjlx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.zjlx();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_zjlx, "method 'zjlx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.zjlx();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sjlxLayout, "method 'sjlx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.sjlx();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sjlx, "method 'sjlx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.sjlx();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.zsdlxLayout, "method 'zsdlx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.zsdlx();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_zsdlx, "method 'zsdlx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.zsdlx();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // tvTitle is the only field here; the listeners hold target and stay on the views until
        // those views are discarded.
        target.tvTitle = null;
    }
}
