/*
 * Feeds a sectioned score list in which each section is a StuTotalScoreBean from totalScoreList
 * and each row is one of its subject scores. Counts come straight from that list, header and row
 * views are reused through view tags, and the holders read totalScoreList themselves when binding.
 * getSubjectFilter builds a comma-joined subject string for one group.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ScoreQueryActivity;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;

import java.util.List;

public class ScoreQueryAdapter extends com.plistview.SectionedBaseAdapter {

    ScoreQueryActivity activity;

    /**
     * This must be assigned before the list asks for counts, because getSectionCount calls size()
     * on it directly.
     */
    List<StuTotalScoreBean> totalScoreList;

    @Override
    public int getSectionCount() {
        return totalScoreList.size();
    }

    @Override
    public int getCountForSection(int groupPosition) {
        // Each group's subject list must be non-null here, while getSubjectFilter tolerates a null
        // or empty one.
        return totalScoreList.get(groupPosition).getSubjectScoreList().size();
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
        ScoreQueryAdapter$ItemViewHolder holder;
        // A new row is inflated and tagged only when nothing is recycled; a reused view already
        // holds its ItemViewHolder as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.score_query_item, parent, false);
            holder = new ScoreQueryAdapter$ItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScoreQueryAdapter$ItemViewHolder) convertView.getTag();
        }
        holder.bindItem(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int position, View convertView, ViewGroup parent) {
        ScoreQueryAdapter$SectionViewHolder holder;
        if (convertView == null) {
            //第一个参数是布局文件，第二个参数是该轻量级组件的容器，第三个参数是是否将第一个参数的布局添加到第二个参数中，一般都是false
            convertView = LayoutInflater.from(activity).inflate(R.layout.score_query_section, parent, false);
            holder = new ScoreQueryAdapter$SectionViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            //如果不为null,说明这个convertView已经经历了setTag(holder)，就可以获得ViewHolder里面的值了，速度非常快，不用findViewById();
            holder = (ScoreQueryAdapter$SectionViewHolder) convertView.getTag();
        }
        holder.bindSection(position);
        return convertView;
    }

    // "全部," followed by the group's subject names, separated by commas
    final String getSubjectFilter(int groupPosition) {
        // For example, subjects 语文 and 数学 give "全部,语文,数学", with a comma after every name but the
        // last. A null bean or a null or empty list leaves just "全部,", and an out-of-range
        // groupPosition still throws from get.
        StringBuffer sb = new StringBuffer("全部,");
        StuTotalScoreBean bean = totalScoreList.get(groupPosition);
        if (bean != null) {
            List<StuSubjectScoreBean> list = bean.getSubjectScoreList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    StuSubjectScoreBean bean1 = list.get(i);
                    if (i == list.size() - 1) {
                        sb.append(bean1.getSubjectName());
                    } else {
                        sb.append(bean1.getSubjectName()).append(",");
                    }
                }
            }
        }
        return sb.toString();
    }
}
