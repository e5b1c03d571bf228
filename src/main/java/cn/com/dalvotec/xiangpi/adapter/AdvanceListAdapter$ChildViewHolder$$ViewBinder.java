/*
 * Finds six views by id in a child row of the course list and stores each one, cast to its field's
 * type, in the matching field of an AdvanceListAdapter child holder; unbind clears the same six
 * fields.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class AdvanceListAdapter$ChildViewHolder$$ViewBinder<T extends AdvanceListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, so the child row layout must
    // contain all six ids; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.tv_btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.tv_btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.tv_btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.iv_right_arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btnLayout, "field 'btnLayout'");
    target.btnLayout = finder.castView(view, R.id.btnLayout, "field 'btnLayout'");
  }

  /**
   * Nulls each field that bind set, so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.btn1 = null;
    target.btn2 = null;
    target.mLayout = null;
    target.arrow = null;
    target.mTvTitle = null;
    target.btnLayout = null;
  }
}
