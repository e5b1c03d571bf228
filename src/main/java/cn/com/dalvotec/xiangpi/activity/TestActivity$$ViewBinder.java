/*
 * Binds TestActivity's layout views to its fields and click handlers, and releases them again.
 * bind finds each required view by id through the Finder from the given source and casts it into
 * the matching target field. For the three header controls it also attaches a
 * DebouncingOnClickListener that calls the target's handler. unbind nulls all fifteen fields that
 * bind assigns, so it belongs after bind once the views are no longer used. Each description
 * string names the field, and any method, for the finder's error message when a view is missing or
 * has the wrong type.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

/**
 * The type bound T must be TestActivity or a subclass, because bind writes straight into its
 * package-visible fields and calls its package-visible click methods.
 */
public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views by id. The three clickable views are bound
   * first, then the display-only ones, and every lookup is required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so that the listener below goes on the same instance that was
    // stored in the field.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mItvLeft' and method 'itvBackClicked'");
    target.mItvLeft = finder.castView(view, R.id.itvLeft, "field 'mItvLeft'");
    // DebouncingOnClickListener ignores a click that comes in right after another one, so a double
    // tap on back or submit calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.itvBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.itvRight, "field 'mItvRight' and method 'itvRight'");
    target.mItvRight = finder.castView(view, R.id.itvRight, "field 'mItvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.itvRight();
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tvRight();
      }
    });
    // Views with no click handler are found and cast in one expression, because nothing else needs
    // the View reference.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'"), R.id.tvTitle, "field 'mTvTitle'");
    target.mPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
    target.mYesLayout = finder.castView(finder.findRequiredView(source, R.id.yesLayout, "field 'mYesLayout'"), R.id.yesLayout, "field 'mYesLayout'");
    target.mNoLayout = finder.castView(finder.findRequiredView(source, R.id.noLayout, "field 'mNoLayout'"), R.id.noLayout, "field 'mNoLayout'");
    target.contentLayout = finder.castView(finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'");
    target.mAnswer = finder.castView(finder.findRequiredView(source, R.id.answer, "field 'mAnswer'"), R.id.answer, "field 'mAnswer'");
    target.mNo = finder.castView(finder.findRequiredView(source, R.id.img_no, "field 'mNo'"), R.id.img_no, "field 'mNo'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mCount = finder.castView(finder.findRequiredView(source, R.id.count, "field 'mCount'"), R.id.count, "field 'mCount'");
    target.mIndex = finder.castView(finder.findRequiredView(source, R.id.index, "field 'mIndex'"), R.id.index, "field 'mIndex'");
    target.mTvTimeName = finder.castView(finder.findRequiredView(source, R.id.tv_timeName, "field 'mTvTimeName'"), R.id.tv_timeName, "field 'mTvTimeName'");
    target.mTvFinish = finder.castView(finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish'"), R.id.tv_finish, "field 'mTvFinish'");
  }

  /**
   * This clears only the field references. The click listeners stay on the views until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.mItvLeft = null;
    target.mItvRight = null;
    target.tvRight = null;
    target.mTvTitle = null;
    target.mPager = null;
    target.mYesLayout = null;
    target.mNoLayout = null;
    target.contentLayout = null;
    target.mAnswer = null;
    target.mNo = null;
    target.mTvTime = null;
    target.mCount = null;
    target.mIndex = null;
    target.mTvTimeName = null;
    target.mTvFinish = null;
  }
}
