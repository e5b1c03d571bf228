/*
 * Fills the view fields of a FirstLessonActivity from its inflated layout and hooks the back icon
 * to its left method; unbind clears the same four fields. Each findRequiredView call uses its
 * description string to name the field or method when the id is not found, so a layout without one
 * of these ids fails at bind time.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class FirstLessonActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.FirstLessonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls left once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadingLayout, "field 'loadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.listView = null;
    target.loadLayout = null;
  }
}
