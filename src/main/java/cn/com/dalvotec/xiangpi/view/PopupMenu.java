/*
 * Shows a drop-down menu of nine entries inflated from a layout and reports which one was tapped.
 * The constructor finds each entry's view and registers this popup as its click listener; onClick
 * matches the clicked view against the nine stored references, passes the matching enum value and
 * 1-based index to the listener, then closes the popup. showAtAnchor positions it under a view of
 * the activity.
 */
package cn.com.dalvotec.xiangpi.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.dalvotec.xiangpi.R;

public class PopupMenu extends PopupWindow implements View.OnClickListener {

    private View menuView;
    private View item1Layout;
    private View item2Layout;
    private View item3Layout;
    private View item4Layout;
    private View item5Layout;
    private View item6Layout;
    private View item7Layout;
    private View item8Layout;
    private View item9Layout;
    private OnMenuItemSelectedListener listener;

    /**
     * Declared in the same order as the entries, so ordinal() plus one equals the index handed to
     * the listener.
     */
    public enum MenuItem {
        ITEM1, ITEM2, ITEM3, ITEM4,
        ITEM5, ITEM6, ITEM7, ITEM8, ITEM9
    }

    public interface OnMenuItemSelectedListener {
        void onItemSelected(MenuItem menuItem, int index);
    }

    private Activity activity;

    public PopupMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed, so the layout root's size attributes are dropped; width and height
        // are set on the popup instead.
        menuView = inflater.inflate(R.layout.popup_menu, null);
        setContentView(menuView);

        setWidth(dpToPx(activity, 100));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        setFocusable(true);
        setTouchable(true);

        setOutsideTouchable(true);

        // Older platform versions honour outside touches and the back key only when a background
        // drawable is set; a fully transparent color keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        item1Layout = menuView.findViewById(R.id.ly_item1);
        item2Layout = menuView.findViewById(R.id.ly_item2);
        item3Layout = menuView.findViewById(R.id.ly_item3);
        item4Layout = menuView.findViewById(R.id.ly_item4);
        item5Layout = menuView.findViewById(R.id.ly_item5);
        item6Layout = menuView.findViewById(R.id.ly_item6);
        item7Layout = menuView.findViewById(R.id.ly_item7);
        item8Layout = menuView.findViewById(R.id.ly_item8);
        item9Layout = menuView.findViewById(R.id.ly_item9);

        item1Layout.setOnClickListener(this);
        item2Layout.setOnClickListener(this);
        item3Layout.setOnClickListener(this);
        item4Layout.setOnClickListener(this);
        item5Layout.setOnClickListener(this);
        item6Layout.setOnClickListener(this);
        item7Layout.setOnClickListener(this);
        item8Layout.setOnClickListener(this);
        item9Layout.setOnClickListener(this);

    }

    /**
     * Rounds to the nearest pixel for positive values: 100 dp at density 1.5 gives 150.5, cast to
     * 150. Negative values round toward zero instead, so -60 dp at 1.5 gives -89.5, cast to -89.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void showAtAnchor(int anchor) {
        // The anchor is a view id looked up in the activity; the popup is shifted 60 dp left and 1
        // dp down from that view's lower-left corner.
        showAsDropDown(activity.findViewById(anchor), dpToPx(activity,-60), dpToPx(activity, 1));
    }

    public void setOnMenuItemSelectedListener(final OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A click from any other view leaves null and 0, which the listener still receives before
        // the popup closes.
        MenuItem menuItem = null;
        int index = 0;
        if (view == item1Layout) {
            menuItem = MenuItem.ITEM1;
            index = 1;
        } else if (view == item2Layout) {
            menuItem = MenuItem.ITEM2;
            index = 2;
        } else if (view == item3Layout) {
            menuItem = MenuItem.ITEM3;
            index = 3;
        } else if (view == item4Layout) {
            menuItem = MenuItem.ITEM4;
            index = 4;
        } else if (view == item5Layout) {
            menuItem = MenuItem.ITEM5;
            index = 5;
        } else if (view == item6Layout) {
            menuItem = MenuItem.ITEM6;
            index = 6;
        } else if (view == item7Layout) {
            menuItem = MenuItem.ITEM7;
            index = 7;
        } else if (view == item8Layout) {
            menuItem = MenuItem.ITEM8;
            index = 8;
        } else if (view == item9Layout) {
            menuItem = MenuItem.ITEM9;
            index = 9;
        }

        if (listener != null) {
            listener.onItemSelected(menuItem, index);
        }
        dismiss();
    }
}
