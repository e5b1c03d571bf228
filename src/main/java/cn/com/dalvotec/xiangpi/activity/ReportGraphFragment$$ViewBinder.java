/*
 * Finds the chart and time views in the source and casts them into ReportGraphFragment's line
 * chart and text view fields. unbind clears both fields again, so the fragment does not keep views
 * after they are destroyed.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

import com.github.mikephil.charting.charts.LineChart;

public class ReportGraphFragment$$ViewBinder<T extends cn.com.dalvotec.xiangpi.activity.ReportGraphFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.chart = null;
    target.tvTime = null;
  }
}
