/*
 * Binds the item holder's seven view fields by looking up each id in the inflated row and casting
 * the view to the field's declared type, and clears them again on unbind.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ScoreErrorTestListAdapter$ItemViewHolder$$ViewBinder<T extends ScoreErrorTestListAdapter$ItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the layout lacks this id,
    // so every id here must exist in the row layout; castView then fits the view to the field's
    // type.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.testNo, "field 'testNo'");
    target.testNo = finder.castView(view, R.id.testNo, "field 'testNo'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.noImg, "field 'noImg'");
    target.noImg = finder.castView(view, R.id.noImg, "field 'noImg'");
    view = finder.findRequiredView(source, R.id.icon1, "field 'icon1'");
    target.icon1 = finder.castView(view, R.id.icon1, "field 'icon1'");
    view = finder.findRequiredView(source, R.id.icon2, "field 'icon2'");
    target.icon2 = finder.castView(view, R.id.icon2, "field 'icon2'");
    view = finder.findRequiredView(source, R.id.icon3, "field 'icon3'");
    target.icon3 = finder.castView(view, R.id.icon3, "field 'icon3'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the holder drop its references to the row's views.
    target.layout = null;
    target.testNo = null;
    target.img = null;
    target.noImg = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
  }
}
