/*
 * Wires the four clickable views of a BuyVipDialog layout to its bind, buy, close and layout
 * methods through debounced click listeners. Every view is required, so a layout missing any id
 * makes bind throw. The dialog keeps no view fields, so unbind has nothing to clear.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class BuyVipDialog$$ViewBinder<T extends BuyVipDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view variable is reused; each listener captures target, not view, so later
    // reassignments do not change earlier listeners.
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'bind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bind();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buy();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "method 'layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layout();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
