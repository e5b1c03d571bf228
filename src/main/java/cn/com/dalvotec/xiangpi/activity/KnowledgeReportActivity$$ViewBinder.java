/*
 * Connects the practice report screen to its layout. bind looks up each view by id, casts it into
 * the matching activity field and attaches debounced click listeners that call the activity's
 * handlers, and unbind resets the same fields to null. The back icon is both a field and a click
 * target. The two recommendation rows and the jxlx, error_parse and sign-in views are click
 * targets only, so they get listeners without any field. DebouncingOnClickListener drops a second
 * click arriving right after the first, which keeps a double tap from starting two activities.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.github.lzyzsd.circleprogress.ArcProgress;

public class KnowledgeReportActivity$$ViewBinder<T extends KnowledgeReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error about a missing itvLeft
    // view covers both uses.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The arc progress widget comes from the circleprogress library; the activity raises it one
    // step per timer tick.
    view = finder.findRequiredView(source, R.id.arc_progress, "field 'mArcProgress'");
    target.mArcProgress = finder.castView(view, R.id.arc_progress, "field 'mArcProgress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_ok_num, "field 'mTvOkNum'");
    target.mTvOkNum = finder.castView(view, R.id.tv_ok_num, "field 'mTvOkNum'");
    view = finder.findRequiredView(source, R.id.tv_no_num, "field 'mTvNoNum'");
    target.mTvNoNum = finder.castView(view, R.id.tv_no_num, "field 'mTvNoNum'");
    view = finder.findRequiredView(source, R.id.tv_best, "field 'mTvBest'");
    target.mTvBest = finder.castView(view, R.id.tv_best, "field 'mTvBest'");
    view = finder.findRequiredView(source, R.id.recommendTitle1, "field 'mRecommendTitle1'");
    target.mRecommendTitle1 = finder.castView(view, R.id.recommendTitle1, "field 'mRecommendTitle1'");
    view = finder.findRequiredView(source, R.id.recommendTitle2, "field 'mRecommendTitle2'");
    target.mRecommendTitle2 = finder.castView(view, R.id.recommendTitle2, "field 'mRecommendTitle2'");
    view = finder.findRequiredView(source, R.id.tv_minTitle1, "field 'mTvMinTitle1'");
    target.mTvMinTitle1 = finder.castView(view, R.id.tv_minTitle1, "field 'mTvMinTitle1'");
    view = finder.findRequiredView(source, R.id.tv_minTitle2, "field 'mTvMinTitle2'");
    target.mTvMinTitle2 = finder.castView(view, R.id.tv_minTitle2, "field 'mTvMinTitle2'");
    view = finder.findRequiredView(source, R.id.h_layout, "field 'mHLayout'");
    target.mHLayout = finder.castView(view, R.id.h_layout, "field 'mHLayout'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
    // The loading and content layouts are both bound so the activity can swap between them when
    // the report arrives.
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loadingLayout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.recommendLayout, "field 'mRecommendLayout'");
    target.mRecommendLayout = finder.castView(view, R.id.recommendLayout, "field 'mRecommendLayout'");
    // The recommend and sign layouts are bound for setupViews, which shows exactly one of them.
    view = finder.findRequiredView(source, R.id.signLayout, "field 'mSignLayout'");
    target.mSignLayout = finder.castView(view, R.id.signLayout, "field 'mSignLayout'");
    // From here on views are looked up only to attach listeners; their references are not kept, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.recommendLayout1, "method 'recommend1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recommend1();
      }
    });
    view = finder.findRequiredView(source, R.id.recommendLayout2, "method 'recommend2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recommend2();
      }
    });
    view = finder.findRequiredView(source, R.id.jxlx, "method 'jxlx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jxlx();
      }
    });
    view = finder.findRequiredView(source, R.id.error_parse, "method 'error_parse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.error_parse();
      }
    });
    // The sign-in handler clears the task before opening the sign-in screen.
    view = finder.findRequiredView(source, R.id.btn_sign_in, "method 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sign();
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mArcProgress = null;
    target.mTvTime = null;
    target.mTvOkNum = null;
    target.mTvNoNum = null;
    target.mTvBest = null;
    target.mRecommendTitle1 = null;
    target.mRecommendTitle2 = null;
    target.mTvMinTitle1 = null;
    target.mTvMinTitle2 = null;
    target.mHLayout = null;
    target.mTvTip = null;
    target.contentLayout = null;
    target.mLoadingLayout = null;
    target.mRecommendLayout = null;
    target.mSignLayout = null;
  }
}
