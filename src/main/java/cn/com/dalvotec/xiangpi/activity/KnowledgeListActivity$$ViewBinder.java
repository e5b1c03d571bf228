/*
 * Binds the knowledge list screen's back icon, title text and expandable list from the layout into
 * the activity's fields, and routes back-icon clicks through a debouncing listener to
 * itvLeftClicked; unbind later clears those three fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class KnowledgeListActivity$$ViewBinder<T extends KnowledgeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so each listed view must
    // exist before the activity's setup code runs.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.expanList, "field 'mExpanList'");
    target.mExpanList = finder.castView(view, R.id.expanList, "field 'mExpanList'");
  }

  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mExpanList = null;
  }
}
