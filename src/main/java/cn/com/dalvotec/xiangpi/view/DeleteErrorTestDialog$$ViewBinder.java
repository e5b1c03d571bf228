/*
 * Routes the error-test dialog's tv_delete clicks to delete() and tv_all_delete clicks to
 * all_delete(). Both views are required, and the debouncing listener filters repeated taps.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class DeleteErrorTestDialog$$ViewBinder<T extends DeleteErrorTestDialog> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.delete();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_delete, "method 'all_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.all_delete();
      }
    });
  }

  @Override  public void unbind(T target) {
  }
}
