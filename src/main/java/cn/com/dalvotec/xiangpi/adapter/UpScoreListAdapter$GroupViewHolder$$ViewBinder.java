/*
 * Attaches an UpScoreListAdapter.GroupViewHolder to a group header row. bind looks up four
 * required views by id and casts them into the holder, except line, which is stored as a plain
 * View. unbind nulls all four fields.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class UpScoreListAdapter$GroupViewHolder$$ViewBinder<T extends UpScoreListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // No cast is needed because the line field is typed View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mLayout = null;
    target.line = null;
    target.mTvTitle = null;
    target.mIcon = null;
  }
}
