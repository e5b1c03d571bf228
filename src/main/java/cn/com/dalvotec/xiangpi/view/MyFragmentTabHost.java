/*
 * Overrides only newTabSpec, so each tag is rewritten before FragmentTabHost stores it.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * The home screen's tab host. FragmentTabHost finds a tab's fragment by the tab's tag, and
 * MainActivity gives every tab the same (empty) tag, so each tag gets its tab's position appended
 * to keep the tabs apart.
 */
public class MyFragmentTabHost extends FragmentTabHost {
    private int tabSpecCount = 0;

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TabSpec newTabSpec(String tag) {
        // The counter belongs to this host and is never reset, so tags given as empty come out #0,
        // #1 and #2 in the order the tabs are created.
        return super.newTabSpec(tag + "#" + (tabSpecCount++));
    }
}
