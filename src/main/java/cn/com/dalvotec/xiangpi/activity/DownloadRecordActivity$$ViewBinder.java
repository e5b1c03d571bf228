/*
 * Binds DownloadRecordActivity's back icon, title, list and empty-state layout to their ids and
 * routes back-icon clicks to left. unbind clears those four fields.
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

public class DownloadRecordActivity$$ViewBinder<T extends DownloadRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required id must be present, or binding fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'left'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    // Debouncing drops rapid repeated taps, so left runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
  }

  /**
   * Clearing the fields stops the activity from referencing views after teardown.
   */
  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.listView = null;
    target.emptyLayout = null;
  }
}
