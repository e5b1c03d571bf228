package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

/**
 * Wires a ZYKResourcesAdapter.ViewHolder to a resource row by casting the number, content, time
 * and layout views into mTvNum, mTvContent, mTvTime and mNewTestLayout. Each lookup goes through
 * findRequiredView, which fails with a message naming the field when its view is missing. unbind
 * nulls all four references so the holder no longer points at the row.
 */
public class ZYKResourcesAdapter$ViewHolder$$ViewBinder<T extends cn.com.dalvotec.xiangpi.adapter.ZYKResourcesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
