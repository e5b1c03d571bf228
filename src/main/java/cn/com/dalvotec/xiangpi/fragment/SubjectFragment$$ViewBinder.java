/*
 * Attaches a SubjectFragment to its layout by looking up seven required views by id, casting each
 * to its field's type and assigning it. It also wires the left and right icons so that a click
 * calls the fragment's itvLeft or itvRight. unbind nulls all seven fields, while the click
 * listeners stay on the views themselves.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.view.IconView;

public class SubjectFragment$$ViewBinder<T extends SubjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'mLeft' and method 'itvLeft'");
    target.mLeft = finder.<IconView>castView(view, R.id.itvLeft, "field 'mLeft'");
    // The debouncing listener drops clicks that arrive before its reset runs on the main thread,
    // so a quick double tap on the left icon calls itvLeft only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.itvLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_subject, "field 'gv_subject'");
    target.gv_subject = finder.<GridView>castView(view, R.id.gv_subject, "field 'gv_subject'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.<LinearLayout>castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.itvRight, "field 'mRight' and method 'itvRight'");
    target.mRight = finder.<IconView>castView(view, R.id.itvRight, "field 'mRight'");
    // The right icon uses the same pattern, so a quick double tap opens ClassInfoActivity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.itvRight();
      }
    });
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.<LinearLayout>castView(view, R.id.loadingLayout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.<LinearLayout>castView(view, R.id.contentLayout, "field 'contentLayout'");
  }

  @Override public void unbind(T target) {
    target.mLeft = null;
    target.gv_subject = null;
    target.titleLayout = null;
    target.mTitle = null;
    target.mRight = null;
    target.mLoadingLayout = null;
    target.contentLayout = null;
  }
}
