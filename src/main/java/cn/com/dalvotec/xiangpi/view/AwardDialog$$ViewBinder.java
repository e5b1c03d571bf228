/*
 * Connects an AwardDialog to its layout: bind looks up each required view by id, casts it and
 * stores it in the dialog's package-visible fields, then routes clicks on R.id.layout to the
 * dialog's layout method. unbind clears those fields again.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class AwardDialog$$ViewBinder<T extends AwardDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // has the wrong type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_light, "field 'mIvLight'");
    target.mIvLight = (ImageView) finder.castView(view, R.id.iv_light, "field 'mIvLight'");
    view = finder.findRequiredView(source, R.id.tv_tip_text, "field 'mTvTipText'");
    target.mTvTipText = (TextView) finder.castView(view, R.id.tv_tip_text, "field 'mTvTipText'");
    view = finder.findRequiredView(source, R.id.iv_big_star, "field 'mIvBigStar'");
    target.mIvBigStar = (ImageView) finder.castView(view, R.id.iv_big_star, "field 'mIvBigStar'");
    view = finder.findRequiredView(source, R.id.iv_small_star, "field 'mIvSmallStar'");
    target.mIvSmallStar = (ImageView) finder.castView(view, R.id.iv_small_star, "field 'mIvSmallStar'");
    view = finder.findRequiredView(source, R.id.layout, "method 'layout'");
    // DebouncingOnClickListener filters out a rapid repeat click before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layout();
      }
    });
  }

  /**
   * Only the four view fields are cleared; the listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.mIvLight = null;
    target.mTvTipText = null;
    target.mIvBigStar = null;
    target.mIvSmallStar = null;
  }
}
