/*
 * Finds the three views of an area row by id and assigns them, cast, to an AreaListAdapter
 * ViewHolder; unbind nulls them.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class AreaListAdapter$ViewHolder$$ViewBinder<T extends AreaListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any id is missing from the row, findRequiredView fails and names the field from the
    // quoted text.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.itv_right_arrow, "field 'mItvRightArrow'");
    target.mItvRightArrow = finder.castView(view, R.id.itv_right_arrow, "field 'mItvRightArrow'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  /**
   * Clears the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mItvRightArrow = null;
    target.mLayout = null;
  }
}
