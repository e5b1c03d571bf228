/*
 * Feeds the subject grid of ChooseSubjectDialog straight from the dialog's subjects list and
 * inflater. The list must be filled before the grid asks for views, and any change to it needs
 * notifyDataSetChanged. Cells are recycled: a new cell keeps its ChooseSubjectDialog.ViewHolder as
 * its tag, and every getView rebinds that holder to the requested position.
 */
package cn.com.dalvotec.xiangpi.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.dalvotec.xiangpi.R;

/**
 * The subject cells of ChooseSubjectDialog, bound by its ViewHolder.
 */
class GridAdapter extends BaseAdapter {
    private final ChooseSubjectDialog dialog;

    GridAdapter(ChooseSubjectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return dialog.subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseSubjectDialog.ViewHolder holder;
        if (convertView == null) {
            convertView = dialog.inflater.inflate(R.layout.item_choose_subject, parent, false);
            holder = new ChooseSubjectDialog.ViewHolder(dialog, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChooseSubjectDialog.ViewHolder) convertView.getTag();
        }
        holder.bindItem(position);
        return convertView;
    }
}
