/*
 * Connects MedicalListFragment to its layout. bind finds the expandable list and the submit bar by
 * id, stores them in the fragment's fields and sends clicks on the bar to submit(). unbind drops
 * both references.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class MedicalListFragment$$ViewBinder<T extends MedicalListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so a renamed id
    // shows up at once.
    view = finder.findRequiredView(source, R.id.expandList, "field 'mExpandList'");
    target.mExpandList = finder.castView(view, R.id.expandList, "field 'mExpandList'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitLayout' and method 'submit'");
    target.submitLayout = finder.castView(view, R.id.submitBtn, "field 'submitLayout'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap does not call submit() twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.submit();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mExpandList = null;
    target.submitLayout = null;
  }
}
