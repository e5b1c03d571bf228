/*
 * Turns each student bar's value into its label from the value alone, cut to a whole percent.
 */
package cn.com.dalvotec.xiangpi.fragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Value label of the student's bar of a question in ScoreSubjectAnalysisFragment, on the same 0 to
 * 100 scale as its axis: whole percent, the cast truncates, so 66.7 is "66%".
 */
class BarMyScoreValueFormatter implements ValueFormatter {

    BarMyScoreValueFormatter(ScoreSubjectAnalysisFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Negative values truncate toward zero, so -3.8 reads -3%; no rounding or clamping
        // happens.
        return ((int) value) + "%";
    }
}
