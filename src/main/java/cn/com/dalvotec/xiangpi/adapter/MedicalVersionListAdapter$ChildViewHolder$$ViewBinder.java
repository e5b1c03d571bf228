/*
 * Binds the four ChildViewHolder fields to views in a child row and clears them on unbind. Each
 * view is looked up by id and cast to the field's declared type. A missing view or a wrong type
 * fails with an error that names the field.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class MedicalVersionListAdapter$ChildViewHolder$$ViewBinder<T extends MedicalVersionListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottomLine, "field 'bottomLine'");
  }

  /**
   * Nulls every reference so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.mLayout = null;
    target.mTvTitle = null;
    target.mIcon = null;
    target.bottomLine = null;
  }
}
