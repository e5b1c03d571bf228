/*
 * Generated binder run by ButterKnife.bind on the dialog. It finds the grid by id in the dialog's
 * content and stores it on the target. It also puts a debounced click listener on the R.id.layout
 * view that calls cancel().
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ChooseSubjectDialog$$ViewBinder<T extends ChooseSubjectDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_subject, "field 'gv_subject'");
    target.gv_subject = finder.castView(view, R.id.gv_subject, "field 'gv_subject'");
    view = finder.findRequiredView(source, R.id.layout, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.cancel();
        }
      });
  }

  /**
   * Only the grid reference is cleared; the click listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.gv_subject = null;
  }
}
