/*
 * Binds the section header's sectionName and sectionLayout fields, casting each to its declared
 * type, and nulls both on unbind; a missing id makes findRequiredView throw with the quoted field
 * name.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ScoreQueryAdapter$SectionViewHolder$$ViewBinder<T extends ScoreQueryAdapter$SectionViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sectionName, "field 'sectionName'");
    target.sectionName = finder.castView(view, R.id.sectionName, "field 'sectionName'");
    view = finder.findRequiredView(source, R.id.sectionLayout, "field 'sectionLayout'");
    target.sectionLayout = finder.castView(view, R.id.sectionLayout, "field 'sectionLayout'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are cleared so the holder keeps no header views.
    target.sectionName = null;
    target.sectionLayout = null;
  }
}
