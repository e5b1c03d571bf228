/*
 * Binds DiscoverDetailActivity's annotated view fields to the views in its inflated layout and
 * wires the two header icons to its back and right methods. bind looks up each id, casts the view
 * into its field and attaches click handlers. unbind nulls the same five fields, so the binder
 * holds no views afterwards.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class DiscoverDetailActivity$$ViewBinder<T extends DiscoverDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'back'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener collapses rapid repeated taps into one call of back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.itvRight, "field 'itvRight' and method 'right'");
    target.itvRight = finder.castView(view, R.id.itvRight, "field 'itvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
  }

  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.itvRight = null;
    target.tvTitle = null;
    target.mContent = null;
    target.loadLayout = null;
  }
}
