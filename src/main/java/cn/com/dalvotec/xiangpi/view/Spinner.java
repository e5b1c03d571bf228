/*
 * Keeps one selected index and shows that item's view as its only child, rebuilt by
 * showSelectedView whenever the index changes. A tap on the spinner opens a modal ListPopupWindow
 * whose rows come from DropDownViews. setAdapter must be called before anything shows or opens.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;

/**
 * A drop-down of an ArrayAdapter's items: the selected item's view (adapter.getView) is shown, a
 * tap opens a list of the drop-down views (adapter.getDropDownView) under it.
 * A new selection, by a tap in that list or by setSelection, goes to the item click listener
 * first; when it answers true the selection is taken.
 */
public class Spinner extends FrameLayout {

    public interface SpinnerItemClickListener {
        boolean onItemClick(Spinner parent, View view, int position, long id);
    }

    private ArrayAdapter<String> adapter;
    private SpinnerItemClickListener itemClickListener;
    private ListPopupWindow popup;
    private int selectedPosition = -1;

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list closes first, whether or not the listener then accepts the item.
                // Picking the item already selected only closes the list.
                reset();
                setSelection(position);
            }
        });
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    public void setAdapter(ArrayAdapter<String> adapter) {
        this.adapter = adapter;
        popup.setAdapter(new DropDownViews());
        // A new adapter selects its first item directly, without asking the listener, or nothing
        // when the adapter is empty.
        selectedPosition = adapter.getCount() > 0 ? 0 : -1;
        showSelectedView();
    }

    public void setOnItemClickListener(SpinnerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /**
     * Selects the item at position; nothing happens for the current one or a position out of range.
     */
    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount() || position == selectedPosition) {
            return;
        }
        if (itemClickListener == null
                || itemClickListener.onItemClick(this, getChildAt(0), position, adapter.getItemId(position))) {
            selectedPosition = position;
            showSelectedView();
        }
    }

    /**
     * Closes the drop-down list.
     */
    public void reset() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    private void showPopup() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        popup.setAnchorView(this);
        // The list is as wide as the spinner at the moment it opens.
        popup.setWidth(getWidth());
        popup.show();
    }

    private void showSelectedView() {
        View old = getChildAt(0);
        removeAllViews();
        if (selectedPosition >= 0) {
            // The previous child is passed back as convertView so the adapter can reuse it. At -1
            // the spinner stays empty.
            addView(adapter.getView(selectedPosition, old, this));
        }
    }

    /**
     * The popup list shows the adapter's drop-down views.
     */
    private class DropDownViews extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return adapter.getDropDownView(position, convertView, parent);
        }
    }
}
