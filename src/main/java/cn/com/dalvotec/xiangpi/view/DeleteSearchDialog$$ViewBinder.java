/*
 * Binds tv_delete to delete() and tv_all_delete to all_delete() for the search-history dialog. A
 * missing view id throws during bind, and the debouncing listener suppresses double taps.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class DeleteSearchDialog$$ViewBinder<T extends DeleteSearchDialog> implements ButterKnife.ViewBinder<T> {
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
