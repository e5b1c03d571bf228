/*
 * Connects the five ButterKnife-bound fields of TestParseViewHolder to their views: bind finds
 * each id in the row view and casts it into the field, and unbind sets all five back to null so
 * the holder drops the views.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dalvotec.xiangpi.R;

public class TestParseViewHolder$$ViewBinder<T extends TestParseViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in item_test_parse, the layout the adapter inflates, because
    // findRequiredView fails with the quoted field name otherwise.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.testNo, "field 'testNo'");
    target.testNo = finder.castView(view, R.id.testNo, "field 'testNo'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.noImg, "field 'noImg'");
    target.noImg = finder.castView(view, R.id.noImg, "field 'noImg'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.testNo = null;
    target.score = null;
    target.img = null;
    target.noImg = null;
  }
}
