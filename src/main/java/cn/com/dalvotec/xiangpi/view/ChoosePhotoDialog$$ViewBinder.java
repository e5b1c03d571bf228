/*
 * Binds a ChoosePhotoDialog to its layout by attaching debounced click listeners: layout calls
 * layout, layout1 calls layout1 and layout2 calls layout2. All three ids are required, so bind
 * throws when source lacks one. No view fields are stored, so unbind is empty.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ChoosePhotoDialog$$ViewBinder<T extends ChoosePhotoDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "method 'layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layout();
      }
    });
    view = finder.findRequiredView(source, R.id.layout1, "method 'layout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layout1();
      }
    });
    view = finder.findRequiredView(source, R.id.layout2, "method 'layout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layout2();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
