/*
 * Wraps one exam section header: the constructor binds sectionName, and bindSection shows the exam
 * name of the group at the given position in adapter.groupList.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;

class ScoreErrorTestListAdapter$SectionViewHolder {
    @Bind(R.id.sectionName)
    TextView sectionName;
    final ScoreErrorTestListAdapter adapter;

    ScoreErrorTestListAdapter$SectionViewHolder(ScoreErrorTestListAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public void bindSection(int position) {
        this.sectionName.setText(adapter.groupList.get(position).getExamName());
    }
}
