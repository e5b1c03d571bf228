package cn.com.dalvotec.xiangpi.fragment;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Labels of ScoreSubjectAnalysisFragment's line chart axis (0 to 100): whole percent, e.g. 40 is
 * "40%".
 */
class LineAxisValueFormatter implements YAxisValueFormatter {

    LineAxisValueFormatter(ScoreSubjectAnalysisFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return ((int) value) + "%";
    }
}
