/*
 * Attaches debounced click listeners to the three required views of a ChooseGenderDialog layout:
 * layout1 calls takePic, layout2 calls chooseFromLocal and layout3 calls cancel. bind throws if
 * source lacks any of these ids. unbind does nothing because no view fields are stored.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ChooseGenderDialog$$ViewBinder<T extends ChooseGenderDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout1, "method 'takePic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.takePic();
      }
    });
    view = finder.findRequiredView(source, R.id.layout2, "method 'chooseFromLocal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseFromLocal();
      }
    });
    view = finder.findRequiredView(source, R.id.layout3, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
