/*
 * Binds the seven GroupViewHolder fields to views in a group row and clears them on unbind. Each
 * lookup goes through findRequiredView, so every id must exist in the inflated layout. castView
 * then casts to the field's type, and a missing view or a wrong type ends with an error naming the
 * field. Both lineLayout ids are required, even though getGroupView shows only one of them at a
 * time.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class MedicalVersionListAdapter$GroupViewHolder$$ViewBinder<T extends MedicalVersionListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.lineLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.lineLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.lineLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.lineLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.iv_label, "field 'label'");
    target.label = finder.castView(view, R.id.iv_label, "field 'label'");
    view = finder.findRequiredView(source, R.id.tv_examNum, "field 'examNum'");
    target.examNum = finder.castView(view, R.id.tv_examNum, "field 'examNum'");
  }

  /**
   * Releases all seven view references, and it must stay in step with bind when a field is added.
   */
  @Override public void unbind(T target) {
    target.mLayout = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.mTvTitle = null;
    target.mIcon = null;
    target.label = null;
    target.examNum = null;
  }
}
