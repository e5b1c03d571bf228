/*
 * Binds the back icon, title and expandable list of UpScoreListActivity to its fields and routes
 * back-icon clicks to itvLeftClicked. unbind nulls those three fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class UpScoreListActivity$$ViewBinder<T extends UpScoreListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails fast if the layout lacks this id, and the message names both the field and
    // the click method.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.expandList, "field 'mExpandList'");
    target.mExpandList = finder.castView(view, R.id.expandList, "field 'mExpandList'");
  }

  /**
   * Clears only the fields; listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mExpandList = null;
  }
}
