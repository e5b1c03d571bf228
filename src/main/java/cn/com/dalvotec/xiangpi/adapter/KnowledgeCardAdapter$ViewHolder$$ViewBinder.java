/*
 * Fills the view fields of a KnowledgeCardAdapter.ViewHolder from a row view, and clears them
 * again. The ViewBinder interface takes the holder in bind, which uses the Finder to look up each
 * view by resource id in the source and cast it to the field's type. The quoted field name goes
 * into the error message if a lookup or cast fails. unbind sets to null the same fourteen fields
 * that bind fills, so the holder stops referring to the row's views.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class KnowledgeCardAdapter$ViewHolder$$ViewBinder<T extends KnowledgeCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view whose children are searched; a required lookup fails at once rather
   * than leaving a field null, so after bind returns every bound field refers to a real view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the local view variable and then casts it; the lookups are independent of
    // one another, so their order only affects which missing view is reported first.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.testNum, "field 'testNum'");
    target.testNum = (TextView) finder.castView(view, R.id.testNum, "field 'testNum'");
    // The ten icon views fill fields mIvIcon1 to mIvIcon10 in order; the adapter colours the first
    // five from one rating and the last five from another.
    view = finder.findRequiredView(source, R.id.iv_icon1, "field 'mIvIcon1'");
    target.mIvIcon1 = (IconView) finder.castView(view, R.id.iv_icon1, "field 'mIvIcon1'");
    view = finder.findRequiredView(source, R.id.iv_icon2, "field 'mIvIcon2'");
    target.mIvIcon2 = (IconView) finder.castView(view, R.id.iv_icon2, "field 'mIvIcon2'");
    view = finder.findRequiredView(source, R.id.iv_icon3, "field 'mIvIcon3'");
    target.mIvIcon3 = (IconView) finder.castView(view, R.id.iv_icon3, "field 'mIvIcon3'");
    view = finder.findRequiredView(source, R.id.iv_icon4, "field 'mIvIcon4'");
    target.mIvIcon4 = (IconView) finder.castView(view, R.id.iv_icon4, "field 'mIvIcon4'");
    view = finder.findRequiredView(source, R.id.iv_icon5, "field 'mIvIcon5'");
    target.mIvIcon5 = (IconView) finder.castView(view, R.id.iv_icon5, "field 'mIvIcon5'");
    view = finder.findRequiredView(source, R.id.iv_icon6, "field 'mIvIcon6'");
    target.mIvIcon6 = (IconView) finder.castView(view, R.id.iv_icon6, "field 'mIvIcon6'");
    view = finder.findRequiredView(source, R.id.iv_icon7, "field 'mIvIcon7'");
    target.mIvIcon7 = (IconView) finder.castView(view, R.id.iv_icon7, "field 'mIvIcon7'");
    view = finder.findRequiredView(source, R.id.iv_icon8, "field 'mIvIcon8'");
    target.mIvIcon8 = (IconView) finder.castView(view, R.id.iv_icon8, "field 'mIvIcon8'");
    view = finder.findRequiredView(source, R.id.iv_icon9, "field 'mIvIcon9'");
    target.mIvIcon9 = (IconView) finder.castView(view, R.id.iv_icon9, "field 'mIvIcon9'");
    view = finder.findRequiredView(source, R.id.iv_icon10, "field 'mIvIcon10'");
    target.mIvIcon10 = (IconView) finder.castView(view, R.id.iv_icon10, "field 'mIvIcon10'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.starLayout, "field 'starLayout'");
    target.starLayout = (LinearLayout) finder.castView(view, R.id.starLayout, "field 'starLayout'");
  }

  /**
   * Only the fields set in bind are cleared; layoutBackground in the holder is not a bound view
   * and keeps its value.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.testNum = null;
    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mIvIcon3 = null;
    target.mIvIcon4 = null;
    target.mIvIcon5 = null;
    target.mIvIcon6 = null;
    target.mIvIcon7 = null;
    target.mIvIcon8 = null;
    target.mIvIcon9 = null;
    target.mIvIcon10 = null;
    target.layout = null;
    target.starLayout = null;
  }
}
