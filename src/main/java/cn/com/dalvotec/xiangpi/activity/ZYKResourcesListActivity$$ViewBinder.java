/*
 * Binds the resources screen's two header icons, title, empty-state layout, refresh layout and
 * list from the source to the target's fields, and routes taps on the left and right icons to the
 * target's itvLeft and itvRight methods. unbind nulls the six fields but leaves the click
 * listeners on the views.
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

public class ZYKResourcesListActivity$$ViewBinder<T extends ZYKResourcesListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its description if the id is missing from the layout; the
    // same view serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mLeft' and method 'itvLeft'");
    target.mLeft = finder.castView(view, R.id.itvLeft, "field 'mLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores taps that arrive before the previous one has been
        // handled, so a quick double tap does not call itvLeft twice.
        @Override public void doClick(
          View p0
        ) {
          target.itvLeft();
        }
      });
    view = finder.findRequiredView(source, R.id.itvRight, "field 'mRight' and method 'itvRight'");
    target.mRight = finder.castView(view, R.id.itvRight, "field 'mRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.itvRight();
        }
      });
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'mTitle'"), R.id.tvTitle, "field 'mTitle'");
    target.emptyLayout = finder.castView(finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'"), R.id.srLayout, "field 'mRefreshLayout'");
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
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
