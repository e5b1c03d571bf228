/*
 * Draws a bar chart of accuracy percentages from the fragment's "chart" argument, with one bar per
 * MedicalChartBean labelled by its node name. The views are bound when the view is created and
 * bound again in onActivityCreated. setupChart then fills the date label and configures the axes
 * and data, and onDestroyView unbinds the views. The chart is static: touch, legend and right axis
 * are all off.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.MedicalChartBean;

import com.baidu.mobstat.StatService;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReportChartFragment extends Fragment {
    @Bind(R.id.chart)
    BarChart chart;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private void setupChart() {
        // Shows today's date, not a date taken from the data.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        // The fragment must have arguments holding a Serializable List of MedicalChartBean under
        // "chart". The cast is unchecked, so a list of another type fails only when its elements
        // are read.
        List<MedicalChartBean> chartData = (List<MedicalChartBean>) getArguments().getSerializable("chart");
        // With no list the method stops before any chart setup, so the description, no-data text
        // and axes keep their library defaults.
        if (chartData == null) return;

        //description text
        chart.setDescription("");
        //scale and drag
        chart.setTouchEnabled(false);

        chart.getLegend().setEnabled(false);
        chart.setNoDataText("暂无数据");

        //x axis configuration
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        xAxis.setDrawGridLines(true);
        xAxis.setSpaceBetweenLabels(1);

        //y axis configuration
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawLabels(true);
        // Forcing 6 labels on the fixed 0–100 range puts ticks at 0, 20, 40, 60, 80 and 100.
        axisLeft.setLabelCount(6, true);
        axisLeft.setTextSize(10f);
        axisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        // The axis stays 0–100 whatever the data, so a bar's height reads directly as a
        // percentage.
        axisLeft.setAxisMinValue(0f);
        axisLeft.setAxisMaxValue(100f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        axisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, YAxis axis) {
                // The cast truncates: 87.9 becomes "87%".
                return (int)v + "%";
            }
        });

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        // The list index is also the bar's x index, so xVals.get(i) labels the bar built from the
        // same element.
        for (int i = 0; i < chartData.size(); i++) {
            MedicalChartBean data = chartData.get(i);
            xVals.add(data.getNodeName());
            BarEntry entry = new BarEntry(data.getAccuracy(), i);
            yVals.add(entry);
        }

        // The label is empty because the legend is hidden.
        BarDataSet set1 = new BarDataSet(yVals, "");
        set1.setColor(ContextCompat.getColor(getContext(), R.color.orange_fecf97));
        set1.setValueTextSize(9f);
        set1.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                // Value labels above the bars use the same truncation as the axis.
                return (int)v + "%";
            }
        });

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        // Pairs the label list with the single data set. Both lists come from the same loop, so
        // every entry has a label.
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(xVals, dataSets);

        chart.setData(data);
        // Bars grow from the baseline over one second.
        chart.animateY(1000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the root from onCreateView, so this binds the same views again before
        // setupChart reads them.
        ButterKnife.bind(this, getView());
        setupChart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_report_chart, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment does not keep the destroyed view hierarchy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so page statistics cover the time this fragment is visible.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
