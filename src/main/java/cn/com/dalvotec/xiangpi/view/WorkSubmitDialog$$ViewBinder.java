/*
 * Wires WorkSubmitDialog's click targets: the close icon, the view with id layout and the cancel
 * button all call close, and the submit button calls submit. Each gets its own debouncing
 * listener, and findRequiredView fails naming the method if a view is missing.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

// Generated code from Butter Knife. Do not modify!
public class WorkSubmitDialog$$ViewBinder<T extends cn.com.dalvotec.xiangpi.view.WorkSubmitDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.close();
        }
      });
    // The view with id layout also closes the dialog, so a tap on it acts like cancel.
    view = finder.findRequiredView(source, R.id.layout, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.close();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.close();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.submit();
        }
      });
  }

  /**
   * Empty because only methods, not fields, are bound.
   */
  @Override public void unbind(T target) {
  }
}
