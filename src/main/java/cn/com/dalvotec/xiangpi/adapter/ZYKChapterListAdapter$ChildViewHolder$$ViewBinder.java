/*
 * Binds the two views of a chapter child row, the layout and the title, by resource id into the
 * holder's fields, and nulls both on unbind. findRequiredView fails when either id is missing from
 * the row layout.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class ZYKChapterListAdapter$ChildViewHolder$$ViewBinder<T extends ZYKChapterListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mLayout = null;
    target.mTvTitle = null;
  }
}
