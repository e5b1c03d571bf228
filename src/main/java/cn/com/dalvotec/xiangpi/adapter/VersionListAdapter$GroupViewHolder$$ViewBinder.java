/*
 * Finds the four views of a group row by resource id through ButterKnife's Finder: layout, divider
 * line, title and icon. It assigns each to the holder field of matching type, and unbind sets all
 * four to null so the holder no longer refers to the row.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class VersionListAdapter$GroupViewHolder$$ViewBinder<T extends VersionListAdapter.GroupViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    // The line field is a plain View, so the found view is assigned directly without a castView
    // step.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mLayout = null;
    target.line = null;
    target.mTvTitle = null;
    target.mIcon = null;
  }
}
