/*
 * Attaches a TextRecordAdapter.ViewHolder to its row view. bind looks up each required child by
 * resource id, failing with the quoted field name if one is absent, and casts it into the holder
 * field. unbind nulls the same three fields so the holder stops referencing the row's views.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class TextRecordAdapter$ViewHolder$$ViewBinder<T extends TextRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
    target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
  }

  @Override
  public void unbind(T target) {
    target.layout = null;
    target.mContent = null;
    target.mTvEdu = null;
  }
}
