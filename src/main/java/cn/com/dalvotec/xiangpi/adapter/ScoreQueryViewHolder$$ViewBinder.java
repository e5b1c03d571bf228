/*
 * Wires each ButterKnife-bound field of ScoreQueryViewHolder to its view. bind looks up every id
 * in the row view and casts it into the matching field, and unbind clears all eight fields so the
 * holder no longer references the views. ButterKnife.bind in the holder's constructor triggers
 * this binding.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ScoreQueryViewHolder$$ViewBinder<T extends ScoreQueryViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when an id is absent, so every one of
    // these ids must exist in score_query_grid_item, the layout the adapter inflates.
    view = finder.findRequiredView(source, R.id.sectionLayout, "field 'sectionLayout'");
    target.sectionLayout = finder.castView(view, R.id.sectionLayout, "field 'sectionLayout'");
    view = finder.findRequiredView(source, R.id.sectionName, "field 'sectionName'");
    target.sectionName = finder.castView(view, R.id.sectionName, "field 'sectionName'");
    view = finder.findRequiredView(source, R.id.totalScore, "field 'totalScore'");
    target.totalScore = finder.castView(view, R.id.totalScore, "field 'totalScore'");
    view = finder.findRequiredView(source, R.id.scoreLevel, "field 'scoreLevel'");
    target.scoreLevel = finder.castView(view, R.id.scoreLevel, "field 'scoreLevel'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // The ids btn_report and btn_error fill fields named report and error, so here the field names
    // differ from the ids.
    view = finder.findRequiredView(source, R.id.btn_report, "field 'report'");
    target.report = finder.castView(view, R.id.btn_report, "field 'report'");
    view = finder.findRequiredView(source, R.id.btn_error, "field 'error'");
    target.error = finder.castView(view, R.id.btn_error, "field 'error'");
  }

  @Override public void unbind(T target) {
    target.sectionLayout = null;
    target.sectionName = null;
    target.totalScore = null;
    target.scoreLevel = null;
    target.gridView = null;
    target.layout = null;
    target.report = null;
    target.error = null;
  }
}
