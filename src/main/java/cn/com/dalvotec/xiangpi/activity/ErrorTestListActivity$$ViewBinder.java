/*
 * Binds ErrorTestListActivity's header icons, title, empty layout, refresh layout and list view to
 * their ids. It routes the two icon clicks to the activity's itvLeft and itvRight methods, and
 * unbind nulls all six fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

public class ErrorTestListActivity$$ViewBinder<T extends ErrorTestListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field and method names differ from the view ids here: the view at R.id.itvLeft fills mLeft,
    // and its click calls the method itvLeft.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mLeft' and method 'itvLeft'");
    target.mLeft = finder.castView(view, R.id.itvLeft, "field 'mLeft'");
    // Debounced, so a rapid double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.itvRight, "field 'mRight' and method 'itvRight'");
    target.mRight = finder.castView(view, R.id.itvRight, "field 'mRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvRight();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tvTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    // castView fails if the view at srLayout is not a MyRefreshLayout.
    view = finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mLeft = null;
    target.mRight = null;
    target.mTitle = null;
    target.emptyLayout = null;
    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
