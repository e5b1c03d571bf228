/*
 * Fills one subject score row from adapter.totalScoreList: the subject name, the score as text,
 * the divider layout and a click listener.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;

class ScoreQueryAdapter$ItemViewHolder {
    @Bind(R.id.margin)
    View margin;
    @Bind(R.id.centerLine)
    View centerLine;
    @Bind(R.id.bottomLine)
    View bottomLine;
    @Bind(R.id.subjectName)
    TextView subjectName;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.itemLayout)
    LinearLayout itemLayout;
    final ScoreQueryAdapter adapter;

    public ScoreQueryAdapter$ItemViewHolder(ScoreQueryAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public void bindItem(int groupPosition, int childPosition) {
        StuSubjectScoreBean stuSubjectScoreBean = adapter.totalScoreList.get(groupPosition).getSubjectScoreList().get(childPosition);
        subjectName.setText(stuSubjectScoreBean.getSubjectName());
        score.setText(String.valueOf(stuSubjectScoreBean.getScore()));
        // The last subject in a group shows margin and bottomLine and hides centerLine; every
        // other row shows only centerLine. With three subjects, childPosition 2 takes the first
        // branch, and 0 and 1 take the second.
        if (childPosition == adapter.totalScoreList.get(groupPosition).getSubjectScoreList().size() - 1) {
            margin.setVisibility(View.VISIBLE);
            centerLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            margin.setVisibility(View.GONE);
            centerLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }

        // The listener takes childPosition before groupPosition, the reverse of bindItem's own
        // order.
        itemLayout.setOnClickListener(new SubjectClickListener(this, childPosition, groupPosition));
    }
}
