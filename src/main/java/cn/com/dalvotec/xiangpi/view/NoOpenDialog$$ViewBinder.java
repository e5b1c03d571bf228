/*
 * Connects a NoOpenDialog to its views. It stores the school-name text view in the dialog's field
 * and routes clicks on the close icon and the layout view to the dialog's close and layout
 * methods. unbind clears only the text view field, and the click listeners stay on the views.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class NoOpenDialog$$ViewBinder<T extends cn.com.dalvotec.xiangpi.view.NoOpenDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target in the error ButterKnife raises when the view is missing.
    view = finder.findRequiredView(source, R.id.schoolName, "field 'tv_schoolName'");
    target.tv_schoolName = finder.castView(view, R.id.schoolName, "field 'tv_schoolName'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "method 'layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.layout();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared here, while the two click listeners keep their reference to the
    // dialog.
    target.tv_schoolName = null;
  }
}
