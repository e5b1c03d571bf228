/*
 * Backs the school picker list of ChooseSchoolActivity, one row per school showing its name.
 * Schools arrive in batches through addSchools; before the first batch the list is null, and the
 * count and id methods treat that as empty. Tapping a row hands the school's id, name and enabled
 * flag back to the calling screen as an OK result and closes the picker.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ChooseSchoolActivity;
import cn.com.dalvotec.xiangpi.bean.SchoolBean;

import java.util.List;

public class ChooseSchoolAdapter extends BaseAdapter {

    private List<SchoolBean> schools;
    private LayoutInflater inflater;
    private ChooseSchoolActivity activity;

    private Handler handler = new Handler();

    /**
     * The context must be a ChooseSchoolActivity, because the constructor casts it and throws
     * ClassCastException for any other context.
     */
    public ChooseSchoolAdapter(Context activity) {
        inflater = LayoutInflater.from(activity);
        schools = null;
        this.activity = (ChooseSchoolActivity) activity;
    }

    public SchoolBean getSchool(int position) {
        return schools == null ? null : schools.get(position);
    }

    /**
     * The first batch becomes the list itself, so later batches are appended into that same
     * caller-supplied list. No refresh is triggered here, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void addSchools(List<SchoolBean> schools) {
        if (this.schools == null) {
            this.schools = schools;
        } else {
            this.schools.addAll(schools);
        }
    }

    @Override
    public int getCount() {
        return schools == null ? 0 : schools.size();
    }

    @Override
    public Object getItem(int position) {
        return getSchool(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the school's own id, and it is 0 only while no batch has been added.
        return schools == null ? 0 : getSchool(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolViewHolder holder;
        // A row is inflated and given a holder tag only when no recycled view is offered; recycled
        // rows reuse the holder stored in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_item_text_right_correct, parent, false);
            holder = new SchoolViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SchoolViewHolder) convertView.getTag();
        }
        final SchoolBean school = getSchool(position);
        holder.nameView.setText(school.getName());
        // Both views are marked unselected on every bind, so a recycled row never keeps a
        // highlighted look from an earlier use.
        holder.nameView.setSelected(false);
        holder.correctView.setSelected(false);

        // A new listener is set on each bind so that it captures the school at this position
        // rather than the one a recycled row last showed.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("schoolId", school.getId());
                intent.putExtra("schoolName", school.getName());
                intent.putExtra("isEnable", school.getIsEnable());
                activity.setResult(activity.RESULT_OK, intent);
                activity.finish();
            }
        });
        return convertView;
    }

    public static class SchoolViewHolder {
        public TextView nameView;
        public View correctView;
        public LinearLayout layout;

        SchoolViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_name);
            correctView = view.findViewById(R.id.itv_correct);
            layout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }
}
