/*
 * Wires the activity's views after its layout is set: bind looks up each required view by id,
 * stores it in the matching target field, and gives the back icon a debounced click listener that
 * calls itvLeftClicked. unbind clears the same three fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class AdvanceListActivity$$ViewBinder<T extends AdvanceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with this description, which names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.itvLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.expandList, "field 'mExpandList'");
    target.mExpandList = finder.castView(view, R.id.expandList, "field 'mExpandList'");
  }

  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mExpandList = null;
  }
}
