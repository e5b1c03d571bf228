// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
