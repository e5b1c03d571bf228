/*
 * Binds the icon, tip, subject name, error count and clickable layout of an error-subject row into
 * an ErrorTestSubjectAdapter$ViewHolder. unbind nulls the same five fields.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ErrorTestSubjectAdapter$ViewHolder$$ViewBinder<T extends ErrorTestSubjectAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    // The field is called name but bound to the subjectName id. Likewise count below comes from
    // errorTestNum.
    view = finder.findRequiredView(source, R.id.subjectName, "field 'name'");
    target.name = finder.castView(view, R.id.subjectName, "field 'name'");
    view = finder.findRequiredView(source, R.id.errorTestNum, "field 'count'");
    target.count = finder.castView(view, R.id.errorTestNum, "field 'count'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * All five fields are nulled, so the holder must be bound again before bindItem runs.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.tips = null;
    target.name = null;
    target.count = null;
    target.layout = null;
  }
}
