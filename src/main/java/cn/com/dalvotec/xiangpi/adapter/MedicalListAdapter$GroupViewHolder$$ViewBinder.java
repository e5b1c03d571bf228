/*
 * Binds the layout, divider line, title and icon views of a medical group row into the holder's
 * fields, and clears them on unbind.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class MedicalListAdapter$GroupViewHolder$$ViewBinder<T extends MedicalListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is a plain View, so no cast is applied; unlike the knowledge group row there
    // is no number view to bind.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
  }

  @Override public void unbind(T target) {
    target.mLayout = null;
    target.line = null;
    target.mTvTitle = null;
    target.mIcon = null;
  }
}
