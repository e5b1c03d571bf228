/*
 * Binds three views of SearchRecordListFragment: emptyLayout, the MyRefreshLayout and its
 * ListView. Each is looked up by id, fails if the id is missing, and is cast to its field's type.
 * unbind clears the three references.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

public class SearchRecordListFragment$$ViewBinder<T extends SearchRecordListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
