/*
 * Attaches an UpScoreListAdapter.ChildViewHolder to its inflated child row. bind fetches nine
 * required views by id and casts each into the matching holder field: a layout, a level text, five
 * mastery icons and two action buttons. A missing view raises an error that names the field.
 * unbind clears all nine fields so the holder no longer references the row's views.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class UpScoreListAdapter$ChildViewHolder$$ViewBinder<T extends UpScoreListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here the layout id fills mLayout, which in the child holder is a LinearLayout, not the
    // RelativeLayout used by the group holder.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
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
    // The two tv_btn views go into btn1 and btn2, and the adapter gives each one its own click
    // target.
    view = finder.findRequiredView(source, R.id.tv_btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.tv_btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.tv_btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.tv_btn2, "field 'btn2'");
  }

  @Override
  public void unbind(T target) {
    target.mLayout = null;
    target.mTvLevel = null;
    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mIvIcon3 = null;
    target.mIvIcon4 = null;
    target.mIvIcon5 = null;
    target.btn1 = null;
    target.btn2 = null;
  }
}
