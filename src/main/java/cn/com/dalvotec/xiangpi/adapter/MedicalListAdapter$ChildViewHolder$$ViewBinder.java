/*
 * Looks up the layout, title and icon views of a medical child row and stores each in the matching
 * holder field; unbind sets all three back to null.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class MedicalListAdapter$ChildViewHolder$$ViewBinder<T extends MedicalListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The icon id has to resolve to a view that castView can convert to the field's IconView type;
    // a missing id fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
  }

  @Override public void unbind(T target) {
    target.mLayout = null;
    target.mTvTitle = null;
    target.mIcon = null;
  }
}
