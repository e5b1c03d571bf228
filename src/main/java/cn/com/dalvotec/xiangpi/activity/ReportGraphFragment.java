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
import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.h;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.data.l;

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
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        List<MedicalChartBean> chartData = (List<MedicalChartBean>) getArguments().getSerializable("chart");
        if (chartData == null) return;

        chart.setNoDataText("暂无数据");

        if (chartData == null || chartData.size() <= 0) return;
        //description text
        chart.setDescription("");
        //scale and drag
        chart.setTouchEnabled(false);

        chart.getLegend().d(false);

        //x axis configuration
        f xAxis = chart.getXAxis();
        xAxis.a(f.a_2.BOTTOM);
        xAxis.c(9f);
        xAxis.c(ContextCompat.getColor(getContext(), R.color.gray88));
        xAxis.a(ContextCompat.getColor(getContext(), R.color.grayC9));
        xAxis.a(true);

        //y axis configuration
        g axisLeft = chart.getAxisLeft();
        axisLeft.c(true);
        axisLeft.a(6, true);
        axisLeft.c(9f);
        axisLeft.c(ContextCompat.getColor(getContext(), R.color.gray88));
        axisLeft.a(true);
        axisLeft.a(ContextCompat.getColor(getContext(), R.color.grayC9));
        axisLeft.a(0f);
        axisLeft.b(100f);
        axisLeft.a(new h() {
            @Override
            public String a(float v, g axis) {
                return (int)v + "%";
            }
        });

        g axisRight = chart.getAxisRight();
        axisRight.a(false);
        axisRight.b(true);
        axisRight.c(false);
        axisRight.b(ContextCompat.getColor(getContext(), R.color.grayC9));

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < chartData.size(); i++) {
            MedicalChartBean data = chartData.get(i);
            xVals.add(data.getDate());
            Entry entry = new Entry(data.getAccuracy(), i);
            yVals.add(entry);
        }

        // create a dataset
        l set1 = new l(yVals, "");
        set1.b(ContextCompat.getColor(getContext(), R.color.redFa));
        set1.b(true);
        set1.l(Color.WHITE);
        set1.k(ContextCompat.getColor(getContext(), R.color.redFa));
        set1.c(1f);
        set1.b(3f);
        set1.a(8f);
        set1.c(ContextCompat.getColor(getContext(), R.color.gray333333));
        set1.c(true);
        set1.m(ContextCompat.getColor(getContext(), R.color.red));
        set1.a(l.a_2.CUBIC_BEZIER);
        set1.a(new com.github.mikephil.charting.d.f() {
            @Override
            public String a(float v, Entry entry, int i, com.github.mikephil.charting.i.h viewPortHandler) {
                return (int)v + "%";
            }
        });

        ArrayList<com.github.mikephil.charting.f.b.f> dataSets = new ArrayList<com.github.mikephil.charting.f.b.f>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        k data = new k(xVals, dataSets);
        // set data
        chart.setData(data);
        chart.a(1000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
