/*
 * Connects a ZYKSubjectFragment to its layout. bind finds the subject grid and the loading,
 * content and title layouts by id and casts each into the matching target field, failing if any id
 * is missing. unbind sets all four fields back to null.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class ZYKSubjectFragment$$ViewBinder<T extends ZYKSubjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No click listeners are attached here; whatever the grid does comes from the adapter the
    // fragment sets on it.
    view = finder.findRequiredView(source, R.id.gv_subject, "field 'gv_subject'");
    target.gv_subject = finder.castView(view, R.id.gv_subject, "field 'gv_subject'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loadingLayout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
  }

  @Override public void unbind(T target) {
    target.gv_subject = null;
    target.mLoadingLayout = null;
    target.contentLayout = null;
    target.titleLayout = null;
  }
}
