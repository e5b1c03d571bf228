/*
 * Fills one grid cell's holder: bind finds the cell's layout, icon, count text and name text among
 * the children of the given source view, casts each one and stores it on the holder, and unbind
 * clears the four fields. Each lookup is required, so binding fails if its id is absent from the
 * cell layout.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class SubjectFragment$ViewHolder$$ViewBinder<T extends SubjectFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.<RelativeLayout>castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.<IconView>castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.<TextView>castView(view, R.id.tv_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.tv_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.icon = null;
    target.count = null;
    target.name = null;
  }
}
