/*
 * Binds the four NewTestAdapter.ViewHolder fields to the number, title, time and clickable
 * container views of a test row, and nulls them on unbind. findRequiredView fails with an error
 * naming the field if an id is absent from the row layout. castView fails on a type mismatch.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

public class NewTestAdapter$ViewHolder$$ViewBinder<T extends NewTestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.new_test_layout, "field 'mNewTestLayout'");
    target.mNewTestLayout = finder.castView(view, R.id.new_test_layout, "field 'mNewTestLayout'");
  }

  @Override public void unbind(T target) {
    target.mTvNum = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mNewTestLayout = null;
  }
}
