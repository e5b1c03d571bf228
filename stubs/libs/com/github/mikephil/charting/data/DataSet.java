// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series with the look the app gives them. */
public abstract class DataSet<T extends Entry> {

    private final List<T> entries;
    private int color = Color.rgb(140, 234, 255);
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter;

    public DataSet(List<T> entries, String label) {
        // The label is dropped here; the library keeps it for the legend.
        this.entries = entries == null ? new ArrayList<T>() : entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Value text size in dp. */
    public void setValueTextSize(float size) {
        // Stored as given, while the library converts dp to pixels.
        this.valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public List<T> getEntries() {
        return entries;
    }

    public int getColor() {
        return color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** The text drawn for an entry: the app's formatter's, else the value with one decimal. */
    public String getFormattedValue(Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(entry.getVal(), entry, dataSetIndex, viewPortHandler);
        }
        return String.format(java.util.Locale.US, "%.1f", entry.getVal());
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) {
            min = Math.min(min, e.getVal());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) {
            max = Math.max(max, e.getVal());
        }
        return max;
    }
}
