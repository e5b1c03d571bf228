/*
 * Binds the one view of MedicalVersionListFragment: bind finds the expandable list by id and
 * stores it in mExpandList, failing if the id is missing, and unbind clears the field.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class MedicalVersionListFragment$$ViewBinder<T extends MedicalVersionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandList, "field 'mExpandList'");
    target.mExpandList = finder.castView(view, R.id.expandList, "field 'mExpandList'");
  }

  @Override public void unbind(T target) {
    target.mExpandList = null;
  }
}
