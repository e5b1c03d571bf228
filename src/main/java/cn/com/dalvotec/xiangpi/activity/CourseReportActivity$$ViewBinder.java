/*
 * Binds CourseReportActivity's report layout. bind finds each required view, casts it to the
 * matching field's type and stores eleven fields. It then wires the back icon and the error_parse
 * view to debounced click methods. unbind nulls all eleven fields, so the activity must not touch
 * its views after that.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.WrapHeightGridView;

import com.github.lzyzsd.circleprogress.ArcProgress;

public class CourseReportActivity$$ViewBinder<T extends CourseReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon's click method has the same name as its field, itvLeft. Both names appear in
    // the description used if the view is missing.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // Several field names differ from their ids, such as arc_progress into mArcProgress and
    // errorParseLayout into parseLayout. Renaming either side means updating the id, the strings
    // and the cast here.
    view = finder.findRequiredView(source, R.id.arc_progress, "field 'mArcProgress'");
    target.mArcProgress = finder.castView(view, R.id.arc_progress, "field 'mArcProgress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The cast target must match the field's declared WrapHeightGridView type, or bind fails.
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
    // error_parse only receives a listener and is never stored. It is a separate id from
    // errorParseLayout.
    view = finder.findRequiredView(source, R.id.error_parse, "method 'error_parse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.error_parse();
      }
    });
  }

  /**
   * Clears every field that bind set. The two click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mArcProgress = null;
    target.mTvTime = null;
    target.mGridView = null;
    target.mTvOkNum = null;
    target.mTvNokNum = null;
    target.mTvAllNum = null;
    target.contentLayout = null;
    target.mLoadingLayout = null;
    target.parseLayout = null;
  }
}
