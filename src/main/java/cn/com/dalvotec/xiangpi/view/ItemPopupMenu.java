/*
 * Shows a 100dp-wide popup menu of four entries and anchors it below a view of the owning
 * Activity. The constructor inflates the layout and sends every entry's clicks to this one
 * onClick. onClick maps the clicked view to a MenuItem and an int code, passes both to the
 * listener if one is set, then dismisses the popup.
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

public class ItemPopupMenu extends PopupWindow implements View.OnClickListener {

    public enum MenuItem {
        ITEM1, ITEM2, ITEM3, ITEM4
    }

    public interface OnItemClickListener {
        void onItemClick(MenuItem item, int resId);
    }

    private Activity activity;
    private View rootView;
    private View item1Layout;
    private View item2Layout;
    private View item3Layout;
    private View item4Layout;
    private OnItemClickListener itemClickListener;

    public ItemPopupMenu(Activity context) {
        super(context);
        activity = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popup_menu_resources, null);
        setContentView(rootView);
        setWidth(dpToPx(context, 100));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置一个能获取焦点的PopupWindow
        this.setFocusable(true);
        this.setTouchable(true);
        // Focusable lets the popup take key input such as Back, and outside-touchable lets a touch
        // outside it dismiss the popup.
        this.setOutsideTouchable(true);
        //设置PopupWindow的背景为透明
        this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        item1Layout = rootView.findViewById(R.id.ly_item1);
        item2Layout = rootView.findViewById(R.id.ly_item2);
        item3Layout = rootView.findViewById(R.id.ly_item3);
        item4Layout = rootView.findViewById(R.id.ly_item4);

        item1Layout.setOnClickListener(this);
        item2Layout.setOnClickListener(this);
        item3Layout.setOnClickListener(this);
        item4Layout.setOnClickListener(this);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel, so 100dp at density 1.5 gives
     * 150.5, cast to 150. The cast truncates toward zero, so -60dp at density 1.5 gives -89.5,
     * cast to -89.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void showAt(int resId) {
        // The anchor is found by id among the Activity's views, and the popup is shifted 60dp left
        // and 1dp down from the anchor's lower-left corner.
        showAsDropDown(activity.findViewById(resId), dpToPx(activity, -60), dpToPx(activity, 1));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        MenuItem item = null;
        // ITEM1 leaves the code at 0, and a view matching none of the four gives a null item with
        // 0.
        int resId = 0;
        if (v == item1Layout) {
            item = MenuItem.ITEM1;
        } else if (v == item2Layout) {
            item = MenuItem.ITEM2;
            resId = 4;
        } else if (v == item3Layout) {
            item = MenuItem.ITEM3;
            resId = 6;
        } else if (v == item4Layout) {
            item = MenuItem.ITEM4;
            resId = 7;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item, resId);
        }
        // The popup closes after every click, whether or not a listener is set.
        dismiss();
    }
}
