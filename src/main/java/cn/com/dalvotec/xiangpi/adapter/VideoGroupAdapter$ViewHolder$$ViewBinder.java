/*
 * Finds the five views of a video group row by resource id through ButterKnife's Finder: number,
 * title, row layout, play layout and type tag. It casts each into the holder field of matching
 * type. unbind sets all five to null so the holder stops referring to the row's views.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class VideoGroupAdapter$ViewHolder$$ViewBinder<T extends VideoGroupAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail,
    // naming the quoted field in the message.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.play_layout, "field 'playLayout'");
    target.playLayout = finder.castView(view, R.id.play_layout, "field 'playLayout'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'type'");
    target.type = finder.castView(view, R.id.tv_type, "field 'type'");
  }

  /**
   * Clears exactly the fields that bind set, leaving the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.mTvNum = null;
    target.mTvTitle = null;
    target.layout = null;
    target.playLayout = null;
    target.type = null;
  }
}
