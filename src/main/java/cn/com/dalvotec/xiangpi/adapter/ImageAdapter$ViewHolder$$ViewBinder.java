/*
 * Binds the four views of an ImageAdapter.ViewHolder from an inflated item layout and releases
 * them again. bind looks each view up by resource id in source through the Finder and casts it
 * into the matching holder field. unbind nulls those same four fields.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the Finder reports if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.enPicIV, "field 'mEnPicIV'");
    target.mEnPicIV = finder.castView(view, R.id.enPicIV, "field 'mEnPicIV'");
    view = finder.findRequiredView(source, R.id.deleteIV, "field 'mDeleteIV'");
    target.mDeleteIV = finder.castView(view, R.id.deleteIV, "field 'mDeleteIV'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.reTryLayout, "field 'reTryLayout'");
    target.reTryLayout = finder.castView(view, R.id.reTryLayout, "field 'reTryLayout'");
  }

  @Override public void unbind(T target) {
    target.mEnPicIV = null;
    target.mDeleteIV = null;
    target.loadingLayout = null;
    target.reTryLayout = null;
  }
}
