/*
 * Binds the four views of an edition group row into the holder and nulls them on unbind. Three are
 * cast to their field types with castView. line is stored as the plain View that findRequiredView
 * returns, since that field is declared as View.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class ZYKChapterListAdapter$GroupViewHolder$$ViewBinder<T extends ZYKChapterListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
  }

  @Override public void unbind(T target) {
    target.mLayout = null;
    target.line = null;
    target.mTvTitle = null;
    target.mIcon = null;
  }
}
