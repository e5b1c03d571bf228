// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the data sets of one chart. */
public abstract class ChartData<T> {

    private final List<String> xVals;
    private final List<T> dataSets;
    private float valueTextSize = Float.NaN;
    private boolean drawValues = true;

    protected ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    /** Value text size in dp for every data set. */
    public void setValueTextSize(float size) {
        // Kept here instead of being set on every data set, as the library does; it stays NaN
        // until this is called.
        this.valueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        // Likewise kept here, not set on each set.
        this.drawValues = enabled;
    }

    public List<String> getXVals() {
        return xVals;
    }

    /** The data sets; every one the app makes is a DataSet. */
    public List<DataSet<?>> getDataSets() {
        List<DataSet<?>> sets = new ArrayList<DataSet<?>>();
        for (T set : dataSets) {
            sets.add((DataSet<?>) set);
        }
        return sets;
    }

    /** Value text size set on the whole data, or NaN when each set's own applies. */
    public float getValueTextSize() {
        return valueTextSize;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
