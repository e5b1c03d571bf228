/*
 * Binds the section header's single sectionName field from the header view and nulls it on unbind;
 * findRequiredView throws, naming the quoted field, if the layout lacks that id.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ScoreErrorTestListAdapter$SectionViewHolder$$ViewBinder<T extends ScoreErrorTestListAdapter$SectionViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sectionName, "field 'sectionName'");
    target.sectionName = finder.castView(view, R.id.sectionName, "field 'sectionName'");
  }

  @Override
  public void unbind(T target) {
    target.sectionName = null;
  }
}
