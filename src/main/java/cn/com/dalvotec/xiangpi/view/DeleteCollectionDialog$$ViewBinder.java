/*
 * Wires the two buttons of the collection-delete dialog to its methods: tv_delete calls delete()
 * and tv_all_delete calls all_delete(). findRequiredView throws if either id is absent from the
 * content view, and DebouncingOnClickListener drops a rapid repeat click.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class DeleteCollectionDialog$$ViewBinder<T extends DeleteCollectionDialog> implements ButterKnife.ViewBinder<T> {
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
