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
import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.d.h;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.b;
import com.github.mikephil.charting.f.b.a_2;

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
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        List<MedicalChartBean> chartData = (List<MedicalChartBean>) getArguments().getSerializable("chart");
        if (chartData == null) return;

        //description text
        chart.setDescription("");
        //scale and drag
        chart.setTouchEnabled(false);

        chart.getLegend().d(false);
        chart.setNoDataText("暂无数据");

        //x axis configuration
        f xAxis = chart.getXAxis();
        xAxis.a(f.a_2.BOTTOM);
        xAxis.c(10f);
        xAxis.c(ContextCompat.getColor(getContext(), R.color.gray88));
        xAxis.a(ContextCompat.getColor(getContext(), R.color.grayC9));
        xAxis.a(true);
        xAxis.d(1);

        //y axis configuration
        g axisLeft = chart.getAxisLeft();
        axisLeft.c(true);
        axisLeft.a(6, true);
        axisLeft.c(10f);
        axisLeft.c(ContextCompat.getColor(getContext(), R.color.gray88));
        axisLeft.a(true);
        axisLeft.a(ContextCompat.getColor(getContext(), R.color.grayC9));
        axisLeft.a(0f);
        axisLeft.b(100f);
        axisLeft.b(ContextCompat.getColor(getContext(), R.color.grayC9));
        axisLeft.a(new h() {
            @Override
            public String a(float v, g axis) {
                return (int)v + "%";
            }
        });

        g axisRight = chart.getAxisRight();
        axisRight.d(false);

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 0; i < chartData.size(); i++) {
            MedicalChartBean data = chartData.get(i);
            xVals.add(data.getNodeName());
            BarEntry entry = new BarEntry(data.getAccuracy(), i);
            yVals.add(entry);
        }

        b set1 = new b(yVals, "");
        set1.b(ContextCompat.getColor(getContext(), R.color.orange_fecf97));
        set1.a(9f);
        set1.a(new com.github.mikephil.charting.d.f() {
            @Override
            public String a(float v, Entry entry, int i, com.github.mikephil.charting.i.h viewPortHandler) {
                return (int)v + "%";
            }
        });

        ArrayList<a_2> dataSets = new ArrayList<a_2>();
        dataSets.add(set1);
        com.github.mikephil.charting.data.a_2 data = new com.github.mikephil.charting.data.a_2(xVals, dataSets);

        chart.setData(data);
        chart.b(1000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
