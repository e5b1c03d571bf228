/*
 * Fills the four view fields of an AdvanceListAdapter group holder by required id lookups in the
 * group row, and unbind nulls them again.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class AdvanceListAdapter$GroupViewHolder$$ViewBinder<T extends AdvanceListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so the found view is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
  }

  /**
   * Clears exactly the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mLayout = null;
    target.line = null;
    target.mTvTitle = null;
    target.mIcon = null;
  }
}
