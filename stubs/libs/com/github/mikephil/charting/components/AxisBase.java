// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {

    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean drawLabels = true;
    int gridColor = Color.GRAY;
    int axisLineColor = Color.GRAY;
    float axisMinValue = Float.NaN;
    float axisMaxValue = Float.NaN;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setAxisMinValue(float min) {
        this.axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        this.axisMaxValue = max;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** The minimum the app set, or NaN when it set none. */
    public float getAxisMinValue() {
        return axisMinValue;
    }

    /** The maximum the app set, or NaN when it set none. */
    public float getAxisMaxValue() {
        return axisMaxValue;
    }
}
