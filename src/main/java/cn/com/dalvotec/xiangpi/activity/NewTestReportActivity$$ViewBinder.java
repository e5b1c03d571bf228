/*
 * Connects NewTestReportActivity's view fields and click handlers to the views in a layout source,
 * looked up by resource id, and later clears those fields. bind looks up each required view
 * through the finder, casts it into the matching field of the target, and attaches debounced click
 * listeners that call the target's handler methods. unbind sets the same eighteen fields back to
 * null. It does not remove the listeners that bind attached.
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

/**
 * The type parameter lets one binder serve NewTestReportActivity and any subclass of it, because
 * every field and method it touches is declared on that activity.
 */
public class NewTestReportActivity$$ViewBinder<T extends NewTestReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that gets a listener, because each lookup is only needed
    // until its listener is attached.
    View view;
    // itvLeft is both a bound field and a click target, so it is looked up once and the same view
    // serves both purposes; the description names both uses for the finder's error text.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been released, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvLeft();
      }
    });
    // The remaining fields only need a reference. Each view is found and then cast to the field's
    // declared type, and the description string goes into the finder's message if the view is
    // absent or of the wrong type.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.mArcProgress = finder.castView(finder.findRequiredView(source, R.id.arc_progress, "field 'mArcProgress'"), R.id.arc_progress, "field 'mArcProgress'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvOkNum = finder.castView(finder.findRequiredView(source, R.id.tv_ok_num, "field 'mTvOkNum'"), R.id.tv_ok_num, "field 'mTvOkNum'");
    target.mTvNoNum = finder.castView(finder.findRequiredView(source, R.id.tv_no_num, "field 'mTvNoNum'"), R.id.tv_no_num, "field 'mTvNoNum'");
    target.mTvBest = finder.castView(finder.findRequiredView(source, R.id.tv_best, "field 'mTvBest'"), R.id.tv_best, "field 'mTvBest'");
    target.mRecommendTitle1 = finder.castView(finder.findRequiredView(source, R.id.recommendTitle1, "field 'mRecommendTitle1'"), R.id.recommendTitle1, "field 'mRecommendTitle1'");
    target.mRecommendTitle2 = finder.castView(finder.findRequiredView(source, R.id.recommendTitle2, "field 'mRecommendTitle2'"), R.id.recommendTitle2, "field 'mRecommendTitle2'");
    target.mTvMinTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_minTitle1, "field 'mTvMinTitle1'"), R.id.tv_minTitle1, "field 'mTvMinTitle1'");
    target.mTvMinTitle2 = finder.castView(finder.findRequiredView(source, R.id.tv_minTitle2, "field 'mTvMinTitle2'"), R.id.tv_minTitle2, "field 'mTvMinTitle2'");
    target.mHLayout = finder.castView(finder.findRequiredView(source, R.id.h_layout, "field 'mHLayout'"), R.id.h_layout, "field 'mHLayout'");
    target.mTvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'"), R.id.tv_tip, "field 'mTvTip'");
    target.contentLayout = finder.castView(finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'");
    target.mLoadingLayout = finder.castView(finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'"), R.id.loadingLayout, "field 'mLoadingLayout'");
    target.parseLayout = finder.castView(finder.findRequiredView(source, R.id.errorParseLayout, "field 'parseLayout'"), R.id.errorParseLayout, "field 'parseLayout'");
    target.mRecommendLayout = finder.castView(finder.findRequiredView(source, R.id.recommendLayout, "field 'mRecommendLayout'"), R.id.recommendLayout, "field 'mRecommendLayout'");
    target.mSignLayout = finder.castView(finder.findRequiredView(source, R.id.signLayout, "field 'mSignLayout'"), R.id.signLayout, "field 'mSignLayout'");
    // The two recommendation rows, the error-parse button and the sign-in button exist only as
    // click targets, so they are never stored on the target.
    view = finder.findRequiredView(source, R.id.recommendLayout1, "method 'recommend1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend1();
      }
    });
    view = finder.findRequiredView(source, R.id.recommendLayout2, "method 'recommend2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend2();
      }
    });
    // This view is separate from the errorParseLayout container bound to parseLayout above, so
    // clicks reach error_parse only through this id.
    view = finder.findRequiredView(source, R.id.error_parse, "method 'error_parse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error_parse();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_in, "method 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
  }

  /**
   * Clears the same fields that bind assigned, so the activity holds no view references after
   * unbinding; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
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
    target.parseLayout = null;
    target.mRecommendLayout = null;
    target.mSignLayout = null;
  }
}
