package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

/**
 * Wires a ZYKEditionListAdapter.ChildViewHolder to its row: the layout view goes into mLayout and
 * tv_title into mTvTitle. If either view is absent, findRequiredView fails with a message naming
 * that field. unbind clears both references.
 */
public class ZYKEditionListAdapter$ChildViewHolder$$ViewBinder<T extends cn.com.dalvotec.xiangpi.adapter.ZYKEditionListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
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
