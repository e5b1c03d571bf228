/*
 * Connects the report screen's layout views to the activity's fields and click handlers. bind
 * looks up each view by resource ID in source, casts it to the field's declared type and assigns
 * it to target. It also attaches listeners that forward clicks to the target's handler methods.
 * unbind sets the same fields back to null. bind therefore has to run after the layout exists, and
 * each description string names the field or method that an error refers to when a lookup or cast
 * fails.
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
 * The type parameter is bounded by ChapterReportActivity, so the binder also works for a subclass
 * of it. It writes the package-visible fields directly, so those fields cannot be made private
 * without breaking this class.
 */
public class ChapterReportActivity$$ViewBinder<T extends ChapterReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts where views are searched, and source is the object searched. Every lookup
   * here is a required one, so a single missing ID or wrong view type stops the whole bind rather
   * than leaving one field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // itvLeft is both a field and a click target. The view is fetched once into the shared local
    // and used for the cast and for the listener, which is why its description mentions both the
    // field and the method.
    view = (View) finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = (IconView) finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled. A double tap therefore calls the handler once instead of, for example, finishing
    // the activity or starting the next one twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.itvLeft();
      }
    });
    // From here each line does a required lookup and a cast, then assigns the result. The cast's
    // resource ID matches the lookup's, so an error reports the right view, and each field's type
    // must match its view in the layout.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.mArcProgress = (ArcProgress) finder.castView((View) finder.findRequiredView(source, R.id.arc_progress, "field 'mArcProgress'"), R.id.arc_progress, "field 'mArcProgress'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvOkNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ok_num, "field 'mTvOkNum'"), R.id.tv_ok_num, "field 'mTvOkNum'");
    target.mTvNoNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_num, "field 'mTvNoNum'"), R.id.tv_no_num, "field 'mTvNoNum'");
    target.mTvBest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_best, "field 'mTvBest'"), R.id.tv_best, "field 'mTvBest'");
    target.mRecommendTitle1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommendTitle1, "field 'mRecommendTitle1'"), R.id.recommendTitle1, "field 'mRecommendTitle1'");
    target.mIvIcon1 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon1, "field 'mIvIcon1'"), R.id.iv_icon1, "field 'mIvIcon1'");
    target.mIvIcon2 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon2, "field 'mIvIcon2'"), R.id.iv_icon2, "field 'mIvIcon2'");
    target.mIvIcon3 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon3, "field 'mIvIcon3'"), R.id.iv_icon3, "field 'mIvIcon3'");
    target.mIvIcon4 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon4, "field 'mIvIcon4'"), R.id.iv_icon4, "field 'mIvIcon4'");
    target.mIvIcon5 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon5, "field 'mIvIcon5'"), R.id.iv_icon5, "field 'mIvIcon5'");
    target.mRecommendTitle2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommendTitle2, "field 'mRecommendTitle2'"), R.id.recommendTitle2, "field 'mRecommendTitle2'");
    target.mIvIcon6 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon6, "field 'mIvIcon6'"), R.id.iv_icon6, "field 'mIvIcon6'");
    target.mIvIcon7 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon7, "field 'mIvIcon7'"), R.id.iv_icon7, "field 'mIvIcon7'");
    target.mIvIcon8 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon8, "field 'mIvIcon8'"), R.id.iv_icon8, "field 'mIvIcon8'");
    target.mIvIcon9 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon9, "field 'mIvIcon9'"), R.id.iv_icon9, "field 'mIvIcon9'");
    target.mIvIcon10 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon10, "field 'mIvIcon10'"), R.id.iv_icon10, "field 'mIvIcon10'");
    target.mHLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.h_layout, "field 'mHLayout'"), R.id.h_layout, "field 'mHLayout'");
    target.mTvTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'"), R.id.tv_tip, "field 'mTvTip'");
    target.contentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'");
    target.mLoadingLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'"), R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mRecommendLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.recommendLayout, "field 'mRecommendLayout'"), R.id.recommendLayout, "field 'mRecommendLayout'");
    target.mSignLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.signLayout, "field 'mSignLayout'"), R.id.signLayout, "field 'mSignLayout'");
    target.mTvChapterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chapter_name, "field 'mTvChapterName'"), R.id.tv_chapter_name, "field 'mTvChapterName'");
    target.mIconXp1 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.icon_xp1, "field 'mIconXp1'"), R.id.icon_xp1, "field 'mIconXp1'");
    target.mIconXp2 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.icon_xp2, "field 'mIconXp2'"), R.id.icon_xp2, "field 'mIconXp2'");
    target.mIconXp3 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.icon_xp3, "field 'mIconXp3'"), R.id.icon_xp3, "field 'mIconXp3'");
    target.mIconXp4 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.icon_xp4, "field 'mIconXp4'"), R.id.icon_xp4, "field 'mIconXp4'");
    target.mIconXp5 = (IconView) finder.castView((View) finder.findRequiredView(source, R.id.icon_xp5, "field 'mIconXp5'"), R.id.icon_xp5, "field 'mIconXp5'");
    // These five views are only click targets, with no matching field. They are fetched without a
    // cast and get a listener, and the activity keeps no reference to them.
    view = (View) finder.findRequiredView(source, R.id.recommendLayout1, "method 'recommend1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.recommend1();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recommendLayout2, "method 'recommend2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.recommend2();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.jxlx, "method 'jxlx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.jxlx();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.error_parse, "method 'error_parse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.error_parse();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_sign_in, "method 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sign();
      }
    });
  }

  /**
   * Clears every field that bind assigned, one line for each of the 31 fields. The listeners set
   * on the five listener-only views are not touched here, because no field points to them.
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
    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mIvIcon3 = null;
    target.mIvIcon4 = null;
    target.mIvIcon5 = null;
    target.mRecommendTitle2 = null;
    target.mIvIcon6 = null;
    target.mIvIcon7 = null;
    target.mIvIcon8 = null;
    target.mIvIcon9 = null;
    target.mIvIcon10 = null;
    target.mHLayout = null;
    target.mTvTip = null;
    target.contentLayout = null;
    target.mLoadingLayout = null;
    target.mRecommendLayout = null;
    target.mSignLayout = null;
    target.mTvChapterName = null;
    target.mIconXp1 = null;
    target.mIconXp2 = null;
    target.mIconXp3 = null;
    target.mIconXp4 = null;
    target.mIconXp5 = null;
  }
}
