/*
 * Assigns ChampionListActivity's bound fields from views found by ID in the source, casting each
 * to its field's type. It also makes a click on the left icon call itvLeft() through a debouncing
 * listener, which ignores taps that come too close together. findRequiredView fails when an ID is
 * absent, so the layout must contain all four views. unbind nulls the same four fields.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.dalvotec.xiangpi.R;

public class ChampionListActivity$$ViewBinder<T extends ChampionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itvLeft, "field 'itvLeft' and method 'itvLeft'");
    target.itvLeft = finder.castView(view, R.id.itvLeft, "field 'itvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itvLeft();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
  }

  @Override public void unbind(T target) {
    target.itvLeft = null;
    target.tvTitle = null;
    target.gridView = null;
    target.loadingLayout = null;
  }
}
