/*
 * Looks up the back icon, title text and expandable list in the given source and assigns them to
 * the target's fields, wiring the back icon to the target's click method; unbind clears those
 * fields again.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class ZYKEditionListActivity$$ViewBinder<T extends ZYKEditionListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the layout, and the
    // debounced listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itvLeftClicked();
        }
      });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.mExpanList = finder.castView(finder.findRequiredView(source, R.id.expanList, "field 'mExpanList'"), R.id.expanList, "field 'mExpanList'");
  }

  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mExpanList = null;
  }
}
