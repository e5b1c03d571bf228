/*
 * Binds the six fields of a score row: margin, centerLine and bottomLine are stored as plain Views
 * with no cast, while the text and layout fields go through castView to their declared types.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class ScoreQueryAdapter$ItemViewHolder$$ViewBinder<T extends ScoreQueryAdapter$ItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, if the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.margin, "field 'margin'");
    target.margin = view;
    view = finder.findRequiredView(source, R.id.centerLine, "field 'centerLine'");
    target.centerLine = view;
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.subjectName, "field 'subjectName'");
    target.subjectName = finder.castView(view, R.id.subjectName, "field 'subjectName'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's hold on the row views.
    target.margin = null;
    target.centerLine = null;
    target.bottomLine = null;
    target.subjectName = null;
    target.score = null;
    target.itemLayout = null;
  }
}
