// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    boolean enabled = true;
    float textSize = 10f;
    int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        // Stored as given, unlike the library, which clamps the size to 6–24 dp and converts it to
        // pixels.
        this.textSize = size;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
