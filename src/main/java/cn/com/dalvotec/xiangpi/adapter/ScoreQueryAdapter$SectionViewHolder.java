/*
 * Wraps one exam group header: bindSection shows the group's name from adapter.totalScoreList and
 * makes the whole sectionLayout clickable.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;

class ScoreQueryAdapter$SectionViewHolder {
    @Bind(R.id.sectionName)
    TextView sectionName;
    @Bind(R.id.sectionLayout)
    LinearLayout sectionLayout;
    final ScoreQueryAdapter adapter;

    public ScoreQueryAdapter$SectionViewHolder(ScoreQueryAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public void bindSection(int position) {
        StuTotalScoreBean stuTotalScoreBean = adapter.totalScoreList.get(position);
        sectionName.setText(stuTotalScoreBean.getExamGroupName());
        // The listener gets the bean and position of this bind and replaces the one a recycled
        // header carried, so a tap always reports the group now shown.
        sectionLayout.setOnClickListener(new SectionClickListener(this, stuTotalScoreBean, position));
    }
}
