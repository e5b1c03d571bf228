/*
 * Wires TestSubmitDialog to its layout: the title text view goes into tvTitle, the cancel button
 * calls close and the submit button calls submit, each through a debouncing click listener. A
 * missing view makes findRequiredView fail, naming the field or method.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

// Generated code from Butter Knife. Do not modify!
public class TestSubmitDialog$$ViewBinder<T extends cn.com.dalvotec.xiangpi.view.TestSubmitDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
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
   * Only tvTitle is cleared, as it is the one bound field.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
