/*
 * Fills the view fields of a KnowledgeCardActivity from its layout, wiring the back icon to
 * itvLeft and the up-score button to upScore; unbind nulls every field that bind assigned. A
 * missing id makes findRequiredView fail with the given description, so the layout must carry all
 * thirteen ids looked up here.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class KnowledgeCardActivity$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.KnowledgeCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field and the click method share the name itvLeft; the field is set first, then the
    // method is attached to the same view.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The id title is stored in tv_title, which is separate from the tvTitle field bound from the
    // tvTitle id just above.
    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_icon1, "field 'mIvIcon1'");
    target.mIvIcon1 = finder.castView(view, R.id.iv_icon1, "field 'mIvIcon1'");
    view = finder.findRequiredView(source, R.id.iv_icon2, "field 'mIvIcon2'");
    target.mIvIcon2 = finder.castView(view, R.id.iv_icon2, "field 'mIvIcon2'");
    view = finder.findRequiredView(source, R.id.iv_icon3, "field 'mIvIcon3'");
    target.mIvIcon3 = finder.castView(view, R.id.iv_icon3, "field 'mIvIcon3'");
    view = finder.findRequiredView(source, R.id.iv_icon4, "field 'mIvIcon4'");
    target.mIvIcon4 = finder.castView(view, R.id.iv_icon4, "field 'mIvIcon4'");
    view = finder.findRequiredView(source, R.id.iv_icon5, "field 'mIvIcon5'");
    target.mIvIcon5 = finder.castView(view, R.id.iv_icon5, "field 'mIvIcon5'");
    view = finder.findRequiredView(source, R.id.tv_expand1, "field 'tvExpand1'");
    target.tvExpand1 = finder.castView(view, R.id.tv_expand1, "field 'tvExpand1'");
    view = finder.findRequiredView(source, R.id.tv_expand2, "field 'tvExpand2'");
    target.tvExpand2 = finder.castView(view, R.id.tv_expand2, "field 'tvExpand2'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    // Only a listener is attached here and no field keeps this button, which is why unbind has no
    // line for it.
    view = finder.findRequiredView(source, R.id.btn_up_score, "method 'upScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upScore();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views; the click listeners set in
    // bind stay on the views.
    target.itvLeft = null;
    target.tvTitle = null;
    target.tv_title = null;
    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mIvIcon3 = null;
    target.mIvIcon4 = null;
    target.mIvIcon5 = null;
    target.tvExpand1 = null;
    target.tvExpand2 = null;
    target.gridView = null;
    target.loadingLayout = null;
  }
}
