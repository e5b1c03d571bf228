/*
 * Finds the row layout and title views of an inflated child row by resource id through
 * ButterKnife's Finder and casts each into the holder's matching field. unbind sets both fields
 * back to null.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class VersionListAdapter$ChildViewHolder$$ViewBinder<T extends VersionListAdapter.ChildViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the row lacks this id, and the quoted field name goes into the
    // error message.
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
