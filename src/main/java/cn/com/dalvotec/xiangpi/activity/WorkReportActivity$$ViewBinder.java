/*
 * Binds WorkReportActivity's layout views to its fields and its click handlers. bind looks up each
 * view by resource id in source through the finder and casts it to the field's type. It attaches
 * debounced click listeners that call itvLeft and error_parse on the target. unbind later clears
 * the field references again. The two steps are meant to be paired, with bind running once the
 * layout is set and unbind running when the target no longer needs its views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class WorkReportActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.WorkReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on a missing id, and the description string names the field or method
   * that needed it. Because the single local view is reused for every lookup, each listener has to
   * be attached right after its own lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the back icon reaches itvLeft once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itvLeft(
          );
          }
        });
      view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.arc_progress, "field 'mArcProgress'");
      target.mArcProgress = finder.castView(view, R.id.arc_progress, "field 'mArcProgress'");
      view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
      target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
      view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
      target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
      view = finder.findRequiredView(source, R.id.tv_average, "field 'mTvAverage'");
      target.mTvAverage = finder.castView(view, R.id.tv_average, "field 'mTvAverage'");
      view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
      target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
      view = finder.findRequiredView(source, R.id.tv_ok_num, "field 'mTvOkNum'");
      target.mTvOkNum = finder.castView(view, R.id.tv_ok_num, "field 'mTvOkNum'");
      view = finder.findRequiredView(source, R.id.tv_nok_num, "field 'mTvNokNum'");
      target.mTvNokNum = finder.castView(view, R.id.tv_nok_num, "field 'mTvNokNum'");
      view = finder.findRequiredView(source, R.id.tv_all_num, "field 'mTvAllNum'");
      target.mTvAllNum = finder.castView(view, R.id.tv_all_num, "field 'mTvAllNum'");
      view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
      target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
      view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'");
      target.mLoadingLayout = finder.castView(view, R.id.loadingLayout, "field 'mLoadingLayout'");
      view = finder.findRequiredView(source, R.id.errorParseLayout, "field 'parseLayout'");
      target.parseLayout = finder.castView(view, R.id.errorParseLayout, "field 'parseLayout'");
      view = finder.findRequiredView(source, R.id.timeLayout, "field 'timeLayout'");
      target.timeLayout = finder.castView(view, R.id.timeLayout, "field 'timeLayout'");
      view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
      target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
      view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
      target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
      view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
      target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
      // error_parse has a click binding but no field, so this view is looked up only to attach the
      // listener and is never stored on the target.
      view = finder.findRequiredView(source, R.id.error_parse, "method 'error_parse'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.error_parse(
            );
            }
          });
        }

        /**
         * Nulls the seventeen fields that bind assigned, so the target stops referencing its
         * views. The error_parse view was never stored, so there is nothing to clear for it, and
         * the listeners attached in bind are not removed here.
         */
        @Override public void unbind(T target) {
          target.itvLeft = null;
          target.tvTitle = null;
          target.mArcProgress = null;
          target.mTvTime = null;
          target.mTvNum = null;
          target.mTvAverage = null;
          target.mGridView = null;
          target.mTvOkNum = null;
          target.mTvNokNum = null;
          target.mTvAllNum = null;
          target.contentLayout = null;
          target.mLoadingLayout = null;
          target.parseLayout = null;
          target.timeLayout = null;
          target.tvTeacher = null;
          target.commentLayout = null;
          target.tvComment = null;
        }
      }
