/*
 * Backs the list on SetSchoolActivity that changes the user's school. Each row shows a school
 * name, and the row whose id equals selectedId is drawn as selected. Tapping a row sends
 * updateSchoolId on a new background thread and posts the response back through the handler. On a
 * successful response the new id and name are returned as an OK result and the screen closes.
 * Schools are appended in batches through addSchools, and a null list counts as empty.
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
import android.widget.Toast;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.SetSchoolActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.SchoolBean;

import java.util.List;

public class SetSchoolAdapter extends BaseAdapter {

    private List<SchoolBean> schools;
    private LayoutInflater inflater;
    /**
     * The id of the current school, compared with each school's id when a row binds; a change
     * shows only on rows bound afterwards.
     */
    public int selectedId;
    private SetSchoolActivity activity;

    /**
     * A Handler created with no arguments uses the looper of the thread that builds the adapter,
     * so posted responses run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * The context must be a SetSchoolActivity, because the constructor casts it.
     */
    public SetSchoolAdapter(Context activity, int selectedId) {
        inflater = LayoutInflater.from(activity);
        schools = null;
        this.selectedId = selectedId;
        this.activity = (SetSchoolActivity) activity;
    }

    public SchoolBean getSchool(int position) {
        return schools == null ? null : schools.get(position);
    }

    /**
     * The first batch becomes the list itself, and later batches are appended to it. The caller
     * must refresh the list afterwards.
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
        return schools == null ? 0 : getSchool(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_item_text_right_correct, parent, false);
            holder = new SchoolViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SchoolViewHolder) convertView.getTag();
        }
        final SchoolBean school = getSchool(position);
        holder.nameView.setText(school.getName());
        // Both the name and the check mark share one selected flag, and it is recomputed on every
        // bind so recycled rows show the right state.
        boolean selected = school.getId() == selectedId;
        holder.nameView.setSelected(selected);
        holder.correctView.setSelected(selected);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs off the main thread. Each tap starts its own thread, so
                // repeated taps send repeated updates.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final BaseBean bean = ApiClient.getInstance().updateSchoolId(school.getId());
                        // The response is handled through the handler so the toast and the finish
                        // run on the handler's thread, not on the worker.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (bean != null) {
                                    // Only a successful response sets the result and finishes; a
                                    // failed one leaves the screen open.
                                    if (bean.isSuccess()) {
                                        Intent intent = new Intent();
                                        intent.putExtra("schoolId", school.getId());
                                        intent.putExtra("schoolName", school.getName());
                                        activity.setResult(activity.RESULT_OK, intent);
                                        activity.finish();
                                    }
                                    // The server's message is shown for both success and failure.
                                    Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // A null response gets a fixed error toast instead of a server
                                    // message.
                                    Toast.makeText(activity, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }).start();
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
