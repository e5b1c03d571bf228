/*
 * Builds the dropdown rows of a spinner of strings for NewTestActivity. Each row shows one item
 * and a divider, and the divider is hidden on the last row. Tapping a row calls the activity's
 * selectLevel with that row's position, so the context passed in must be a NewTestActivity.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.NewTestActivity;

import com.rey.material.widget.TextView;

import java.util.List;

public class DropDownAdapter extends ArrayAdapter<String> {

    private List<String> items;
    private Context context;

    public DropDownAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is never reused here.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_spn_dropdown, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.row_spn_tv);
        View line = view.findViewById(R.id.line);
        tv.setText(items.get(position));
        // Example: with 3 items, position 2 gives 2 + 1 >= 3, so only the last row loses its
        // divider.
        if (position + 1 >= items.size()) {
            line.setVisibility(View.GONE);
        }
        // The click is handled on the text view and goes straight to the activity, without relying
        // on the spinner's own selection.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewTestActivity) context).selectLevel(position);
            }
        });
        return view;
    }
}
