/*
 * Binds the recognize-detail layout to a RecognizeDetailActivity. bind finds each required view by
 * id, casts it into the matching activity field, and for the back icon and the three test tabs
 * adds a debounced click listener that calls the activity's handler method. unbind clears the same
 * fields. Each description string is used in the error Butter Knife raises when a view is missing
 * or has the wrong type. bind must run after the layout is inflated and before the activity uses
 * any field.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

/**
 * The bound type T allows a subclass of the activity to reuse this binder.
 */
public class RecognizeDetailActivity$$ViewBinder<T extends RecognizeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When bound through ButterKnife.bind(this), source is the activity itself, so lookups search
   * its content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in a local so the same instance both fills the field and gets the
    // click listener.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a quick double tap reaches itvLeftClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    // Views with no click handler are found and cast in one expression, and no listener is
    // attached.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.mIvBmp = finder.castView((View) finder.findRequiredView(source, R.id.iv_bmp, "field 'mIvBmp'"), R.id.iv_bmp, "field 'mIvBmp'");
    target.mTestBtnLayout = finder.castView((View) finder.findRequiredView(source, R.id.testBtnLayout, "field 'mTestBtnLayout'"), R.id.testBtnLayout, "field 'mTestBtnLayout'");
    target.mTvTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mWvContent = finder.castView((View) finder.findRequiredView(source, R.id.wv_content, "field 'mWvContent'"), R.id.wv_content, "field 'mWvContent'");
    target.mContainerData = finder.castView((View) finder.findRequiredView(source, R.id.container_data, "field 'mContainerData'"), R.id.container_data, "field 'mContainerData'");
    target.mLoadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'"), R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mEmptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field 'mEmptyLayout'"), R.id.emptyLayout, "field 'mEmptyLayout'");
    // Each of the three test tabs is bound to its field and forwards clicks to test1, test2 or
    // test3.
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
    target.recap = finder.castView((View) finder.findRequiredView(source, R.id.btn_recapture, "field 'recap'"), R.id.btn_recapture, "field 'recap'");
    target.empty = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'empty'"), R.id.tv_empty, "field 'empty'");
  }

  /**
   * Only the field references are nulled. Listeners stay attached to the views, and a later click
   * still calls the target's method.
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
    target.mLoadingLayout = null;
    target.mEmptyLayout = null;
    target.mTvTest1 = null;
    target.mTvTest2 = null;
    target.mTvTest3 = null;
    target.recap = null;
    target.empty = null;
  }
}
