/*
 * Plots accuracy percentages over dates as a smoothed, filled line, with one point per
 * MedicalChartBean in the fragment's "chart" argument. As in the bar chart, the views are bound in
 * onCreateView and again in onActivityCreated before setupChart runs, and unbound in
 * onDestroyView. The chart ignores touch and shows no legend. Its right axis draws only its line.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.graphics.Color;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReportGraphFragment extends Fragment {
    @Bind(R.id.chart)
    LineChart chart;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private void setupChart() {
        // Shows today's date, not a date taken from the data.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        // The fragment must have arguments holding a Serializable List of MedicalChartBean under
        // "chart". The cast is unchecked, so other element types fail only when they are read.
        List<MedicalChartBean> chartData = (List<MedicalChartBean>) getArguments().getSerializable("chart");
        if (chartData == null) return;

        // Set before the emptiness check below, so an empty list leaves a chart without data that
        // shows this text.
        chart.setNoDataText("暂无数据");

        // The null test repeats the one above. The size test is what stops an empty list before
        // any axis or data setup.
        if (chartData == null || chartData.size() <= 0) return;
        //description text
        chart.setDescription("");
        //scale and drag
        chart.setTouchEnabled(false);

        chart.getLegend().setEnabled(false);

        //x axis configuration
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        xAxis.setDrawGridLines(true);

        //y axis configuration
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawLabels(true);
        // With the fixed 0–100 range, six forced labels fall at 0, 20, 40, 60, 80 and 100.
        axisLeft.setLabelCount(6, true);
        axisLeft.setTextSize(9f);
        axisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        axisLeft.setAxisMinValue(0f);
        axisLeft.setAxisMaxValue(100f);
        axisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, YAxis axis) {
                // The cast truncates: 49.5 becomes "49%".
                return (int)v + "%";
            }
        });

        YAxis axisRight = chart.getAxisRight();
        axisRight.setDrawGridLines(false);
        // The right axis keeps its line but has no labels or grid, which closes the plot area on
        // the right in the grid's grey.
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawLabels(false);
        axisRight.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.grayC9));

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        // The index i is each point's x position and also the index of its date label in xVals.
        for (int i = 0; i < chartData.size(); i++) {
            MedicalChartBean data = chartData.get(i);
            xVals.add(data.getDate());
            // Entry takes the value first and then the x index.
            Entry entry = new Entry(data.getAccuracy(), i);
            yVals.add(entry);
        }

        // create a dataset
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setColor(ContextCompat.getColor(getContext(), R.color.redFa));
        // Each point is marked by a circle with a white hole in the line colour.
        set1.setDrawCircleHole(true);
        set1.setCircleColorHole(Color.WHITE);
        set1.setCircleColor(ContextCompat.getColor(getContext(), R.color.redFa));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setValueTextSize(8f);
        set1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.gray333333));
        // The area under the line is filled with R.color.red.
        set1.setDrawFilled(true);
        set1.setFillColor(ContextCompat.getColor(getContext(), R.color.red));
        // Draws smooth curves between the points instead of straight segments.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                // Point labels use the same truncation as the axis.
                return (int)v + "%";
            }
        });

        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);
        // set data
        chart.setData(data);
        // The line is revealed from left to right over one second.
        chart.animateX(1000);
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
        View root = inflater.inflate(R.layout.fragment_report_graph, container, false);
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
