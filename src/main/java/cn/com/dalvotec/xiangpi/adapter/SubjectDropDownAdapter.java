/*
 * Takes DropDownAdapter's row view and puts a listener on its text that reports the row's position
 * to NewTestActivity.selectSubject.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.NewTestActivity;

import java.util.List;

/**
 * The subject spinner's adapter: the rows of DropDownAdapter, whose clicks call
 * NewTestActivity.selectSubject instead of selectLevel.
 */
public class SubjectDropDownAdapter extends DropDownAdapter {

    public SubjectDropDownAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The listener is set again on every call, so a recycled row reports its new position. The
        // context must be a NewTestActivity, or the first tap throws ClassCastException.
        view.findViewById(R.id.row_spn_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewTestActivity) getContext()).selectSubject(position);
            }
        });
        return view;
    }
}
