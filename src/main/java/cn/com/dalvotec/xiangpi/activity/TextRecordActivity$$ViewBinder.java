/*
 * Connects the views of the search-result screen to the fields of TextRecordActivity and sends
 * clicks on the back icon to itvLeftClicked. bind must run before any of these fields is used.
 * unbind sets the same seven fields back to null, so the activity no longer holds onto its views.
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

public class TextRecordActivity$$ViewBinder<T extends TextRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeftClicked'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
  }

  /**
   * Only the field references are cleared; the click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.mTvCount = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.emptyLayout = null;
    target.contentLayout = null;
  }
}
