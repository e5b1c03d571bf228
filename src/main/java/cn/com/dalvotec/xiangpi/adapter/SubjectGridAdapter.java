/*
 * Lists one school stage's subjects in a grid and opens ZYKEditionListActivity for a tapped one.
 * setColumns stores the stage, shows the fragment's loading view and fetches on a new thread. The
 * answer is posted back through a Handler of the creating thread, where the list is replaced and
 * the content shown. As a result, subjects is changed only on that thread.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ZYKEditionListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ZYKSubjectBean;
import cn.com.dalvotec.xiangpi.fragment.ZYKSubjectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Subject grid of one "同步预习" tab. setColumns gets the fragment's value for its tab, 3, 2 or 1
 * for 高中, 初中 and 小学, which is the school stage getZykSubjects takes; it loads that stage's
 * subjects off the UI thread. A tap opens the subject's editions.
 */
public class SubjectGridAdapter extends BaseAdapter {
    private final ZYKSubjectFragment fragment;
    /**
     * Starts empty, so the grid shows nothing until the first load succeeds.
     */
    private final List<ZYKSubjectBean> subjects = new ArrayList<>();
    /**
     * Bound to the thread that creates the adapter, which needs a Looper.
     */
    private final Handler handler = new Handler();
    /**
     * Read again on each tap, so a tap after a new setColumns sends the new stage.
     */
    private int eduLevel;

    public SubjectGridAdapter(ZYKSubjectFragment fragment) {
        this.fragment = fragment;
    }

    public void setColumns(int columns) {
        eduLevel = columns;
        fragment.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A blocking request that returns null when it fails.
                final List<ZYKSubjectBean> list = ApiClient.getInstance().getZykSubjects(eduLevel);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.hideLoading();
                        // A failed or empty answer only hides the loading view: the old subjects
                        // stay and showContent is not called.
                        if (list != null && list.size() > 0) {
                            subjects.clear();
                            subjects.addAll(list);
                            notifyDataSetChanged();
                            fragment.showContent();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled views skip inflation but are still rebound below, click listener included,
            // so a tap opens the subject now at this position.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_subject, parent, false);
        }
        final ZYKSubjectBean subject = subjects.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(subject.getName());
        convertView.findViewById(R.id.tv_count).setVisibility(View.GONE);
        convertView.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), ZYKEditionListActivity.class);
                intent.putExtra("eduLevel", eduLevel);
                intent.putExtra("subjectId", subject.getId());
                intent.putExtra("subjectName", subject.getName());
                fragment.getActivity().startActivity(intent);
            }
        });
        return convertView;
    }
}
