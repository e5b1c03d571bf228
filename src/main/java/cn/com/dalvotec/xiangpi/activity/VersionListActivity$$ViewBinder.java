/*
 * Wires VersionListActivity's back icon, title text and expandable list to their layout views, and
 * makes the back icon call itvLeftClicked through a debouncing listener. unbind clears the three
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

public class VersionListActivity$$ViewBinder<T extends VersionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    // Like the title, the list gets no click handler here; its group and child listeners are
    // installed by the activity itself.
    target.mExpanList = finder.castView(finder.findRequiredView(source, R.id.expanList, "field 'mExpanList'"), R.id.expanList, "field 'mExpanList'");
  }

  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mExpanList = null;
  }
}
