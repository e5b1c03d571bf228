/*
 * Fills the twelve view fields of a work-list row holder from a row layout and clears them again.
 * bind looks up each field's view by resource id, casts it to the field's type and assigns it.
 * unbind sets the same twelve fields back to null.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class WorkListAdapter$ViewHolder$$ViewBinder<T extends WorkListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so a layout that lacks any of these
   * ids stops binding at that field. The quoted field name is what its error message reports, and
   * castView converts the view to the type of the field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.img_overdue, "field 'mImgOverdue'");
    target.mImgOverdue = finder.castView(view, R.id.img_overdue, "field 'mImgOverdue'");
    view = finder.findRequiredView(source, R.id.createTime, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.createTime, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.unfinished, "field 'mUnfinished'");
    target.mUnfinished = finder.castView(view, R.id.unfinished, "field 'mUnfinished'");
    view = finder.findRequiredView(source, R.id.finish, "field 'mFinish'");
    target.mFinish = finder.castView(view, R.id.finish, "field 'mFinish'");
    view = finder.findRequiredView(source, R.id.correcting, "field 'mCorrecting'");
    target.mCorrecting = finder.castView(view, R.id.correcting, "field 'mCorrecting'");
    view = finder.findRequiredView(source, R.id.tv_go_test, "field 'mTvGoTest'");
    target.mTvGoTest = finder.castView(view, R.id.tv_go_test, "field 'mTvGoTest'");
    view = finder.findRequiredView(source, R.id.tv_yes, "field 'mTvYes'");
    target.mTvYes = finder.castView(view, R.id.tv_yes, "field 'mTvYes'");
    view = finder.findRequiredView(source, R.id.yesLayout, "field 'mYesLayout'");
    target.mYesLayout = finder.castView(view, R.id.yesLayout, "field 'mYesLayout'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    view = finder.findRequiredView(source, R.id.tv_tip_time, "field 'mTvTipTime'");
    target.mTvTipTime = finder.castView(view, R.id.tv_tip_time, "field 'mTvTipTime'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder no longer keeps the row's views
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mImgOverdue = null;
    target.mCreateTime = null;
    target.mUnfinished = null;
    target.mFinish = null;
    target.mCorrecting = null;
    target.mTvGoTest = null;
    target.mTvYes = null;
    target.mYesLayout = null;
    target.mTvTip = null;
    target.mTvTipTime = null;
    target.layout = null;
  }
}
