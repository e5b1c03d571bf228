// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleColorHole = Color.WHITE;
    private boolean drawCircleHole = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Circle radius in dp. */
    public void setCircleRadius(float radius) {
        // Stored as given, while the library converts dp to pixels.
        this.circleRadius = radius;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setCircleColorHole(int color) {
        this.circleColorHole = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleColorHole() {
        return circleColorHole;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public Mode getMode() {
        return mode;
    }
}
