/*
 * Feeds a sectioned list in which each section is an exam from groupList and each row is one of
 * its wrong questions. Section and row counts come straight from groupList. Header and row views
 * are reused through tags that hold the matching holder, which then reads groupList itself.
 * loadData records the exam id, resets paging on refresh and starts LoadDataRunnable on a new
 * thread.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ScoreErrorTestListActivity;
import cn.com.dalvotec.xiangpi.bean.ScoreErrorTestListBean;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ScoreErrorTestListAdapter extends com.plistview.SectionedBaseAdapter {

    ScoreErrorTestListActivity activity;
    MyRefreshLayout refreshLayout;

    /**
     * Page counter that starts at 1; loadData(true, ...) puts it back to 1.
     */
    int pageIndex = 1;
    String examId;

    /**
     * Created on the thread that builds the adapter, so it posts work to that thread's Looper.
     */
    Handler handler = new Handler();

    List<ScoreErrorTestListBean> groupList = new ArrayList<>();

    public ScoreErrorTestListAdapter(ScoreErrorTestListActivity activity, MyRefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public int getSectionCount() {
        return groupList.size();
    }

    @Override
    public int getCountForSection(int groupPosition) {
        // Each group's item list must be non-null, and this count bounds the childPosition that
        // bindItem reads.
        return groupList.get(groupPosition).getItemList().size();
    }

    @Override
    public Object getItem(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getItemId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getItemView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        ScoreErrorTestListAdapter$ItemViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; otherwise the tag set here earlier is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_error_test, parent, false);
            holder = new ScoreErrorTestListAdapter$ItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScoreErrorTestListAdapter$ItemViewHolder) convertView.getTag();
        }
        holder.bindItem(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int position, View convertView, ViewGroup parent) {
        ScoreErrorTestListAdapter$SectionViewHolder holder;
        if (convertView == null) {
            //第一个参数是布局文件，第二个参数是该轻量级组件的容器，第三个参数是是否将第一个参数的布局添加到第二个参数中，一般都是false
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_error_test_section, parent, false);
            holder = new ScoreErrorTestListAdapter$SectionViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            //如果不为null,说明这个convertView已经经历了setTag(holder)，就可以获得ViewHolder里面的值了，速度非常快，不用findViewById();
            holder = (ScoreErrorTestListAdapter$SectionViewHolder) convertView.getTag();
        }
        holder.bindSection(position);
        return convertView;
    }

    //加载数据任务
    public void loadData(boolean isRefresh, String examId) {
        this.examId = examId;
        if (isRefresh) {
            pageIndex = 1;
        }
        // examId is stored before the thread starts, and each call makes a fresh thread, so two
        // quick calls run two loads at once.
        new Thread(new LoadDataRunnable(this, this.examId)).start();
    }
}
