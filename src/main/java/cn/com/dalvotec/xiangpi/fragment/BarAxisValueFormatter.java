/*
 * Formats axis labels by cutting the float to its integer part and adding a percent sign.
 */
package cn.com.dalvotec.xiangpi.fragment;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Labels of ScoreSubjectAnalysisFragment's per-question bar chart axis (0 to 100): whole percent,
 * e.g. 60 is "60%".
 */
class BarAxisValueFormatter implements YAxisValueFormatter {

    BarAxisValueFormatter(ScoreSubjectAnalysisFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        // The int cast truncates toward zero, so 59.9 reads 59% and -0.5 reads 0%.
        return ((int) value) + "%";
    }
}
