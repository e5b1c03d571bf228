/*
 * Connects RecognizeActivity's annotated view fields and click handlers to the inflated layout.
 * bind looks up each view by id in the source and casts it into the matching field on the target.
 * It also attaches debouncing click listeners that call the target's handler methods, and unbind
 * clears the same fields. bind has to run after the layout is set, because every lookup requires
 * the view to exist.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class RecognizeActivity$$ViewBinder<T extends RecognizeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description if the id is missing from the
   * layout, so a renamed or removed view breaks binding at startup instead of leaving a null
   * field. The one local view variable is reused for every lookup, and each listener is attached
   * right after its lookup, before the variable is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The listener captures the final target, so clicks reach the activity instance being bound;
    // the debouncing base class drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_bmp, "field 'mIvBmp'");
    target.mIvBmp = finder.castView(view, R.id.iv_bmp, "field 'mIvBmp'");
    view = finder.findRequiredView(source, R.id.testBtnLayout, "field 'mTestBtnLayout'");
    target.mTestBtnLayout = finder.castView(view, R.id.testBtnLayout, "field 'mTestBtnLayout'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'mWvContent'");
    target.mWvContent = finder.castView(view, R.id.wv_content, "field 'mWvContent'");
    view = finder.findRequiredView(source, R.id.container_data, "field 'mContainerData'");
    target.mContainerData = finder.castView(view, R.id.container_data, "field 'mContainerData'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loadingLayout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.emptyLayout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_test1, "field 'mTvTest1' and method 'test1'");
    target.mTvTest1 = finder.castView(view, R.id.tv_test1, "field 'mTvTest1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test2, "field 'mTvTest2' and method 'test2'");
    target.mTvTest2 = finder.castView(view, R.id.tv_test2, "field 'mTvTest2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test3, "field 'mTvTest3' and method 'test3'");
    target.mTvTest3 = finder.castView(view, R.id.tv_test3, "field 'mTvTest3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    // btn_recapture is bound only for its click, so no field is assigned here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_recapture, "method 'btn_recaptureClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_recaptureClicked();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views, and the views
   * themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mIvBmp = null;
    target.mTestBtnLayout = null;
    target.mTvTips = null;
    target.mTvTime = null;
    target.mWvContent = null;
    target.mContainerData = null;
    target.mTvLoading = null;
    target.mLoadingLayout = null;
    target.mEmptyLayout = null;
    target.mTvTest1 = null;
    target.mTvTest2 = null;
    target.mTvTest3 = null;
    target.mTvEmpty = null;
  }
}
