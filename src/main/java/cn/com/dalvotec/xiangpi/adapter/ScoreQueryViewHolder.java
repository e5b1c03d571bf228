/*
 * Binds one exam's total score into a grid row and wires its taps. bindData reads the exam from
 * the adapter's scoreList and fills in its name, total and level. It sets three listeners that
 * open the exam section screen, a report web page or an error-book web page. It then gives the
 * inner GridView a fresh adapter of subject cells, each a square Button one third of the grid's
 * measured width, and a tap on a cell opens the detail screen for that exam and subject.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ScoreQueryDetailActivity;
import cn.com.dalvotec.xiangpi.activity.WebActivity;
import cn.com.dalvotec.xiangpi.activity.YKSectionContentActivity;
import cn.com.dalvotec.xiangpi.app.App;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.IActionConstants;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;

import java.util.List;

class ScoreQueryViewHolder {
    @Bind(R.id.sectionLayout)
    RelativeLayout sectionLayout;
    @Bind(R.id.sectionName)
    TextView sectionName;
    @Bind(R.id.totalScore)
    TextView totalScore;
    @Bind(R.id.scoreLevel)
    TextView scoreLevel;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.btn_report)
    TextView report;
    @Bind(R.id.btn_error)
    TextView error;
    /**
     * Gives access to scoreList and to the hosting activity that starts every screen below.
     */
    final ScoreQueryGirdAdapter adapter;

    public ScoreQueryViewHolder(ScoreQueryGirdAdapter adapter, View v) {
        this.adapter = adapter;
        ButterKnife.bind(this, v);
    }

    /**
     * Runs on every getView, for new and recycled rows alike, so each listener and the grid
     * adapter are replaced and capture this position's bean instead of the row's previous exam.
     */
    public void bindData(final int position) {
        final StuTotalScoreBean totalbBean = adapter.scoreList.get(position);
        final List<StuSubjectScoreBean> list = adapter.scoreList.get(position).getSubjectScoreList();
        sectionName.setText(totalbBean.getExamGroupName());
        totalScore.setText(String.format("总分: %s", totalbBean.getScore()));
        scoreLevel.setText(String.format("等级: %s", totalbBean.getScoreDegree()));
        sectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exam group id is passed as text by appending an empty string; the last
                // argument is null.
                YKSectionContentActivity.startAction(adapter.activity, totalbBean.getExamGroupName(), totalbBean.getExamGroupId() + "", null);
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the report address from the configured base URL with examGroupId and the
                // current token as query parameters; exam group 12 gives
                // base?examGroupId=12&token= followed by the token.
                String str = AppConfig.YK_REPORT_URL + "?examGroupId=" + totalbBean.getExamGroupId() + "&token=" + App.getInstance().getToken();
                Intent intent = new Intent(adapter.activity, WebActivity.class);
                intent.putExtra(IActionConstants.PARAM_URL, str);
                intent.putExtra(IActionConstants.PARAM_TITLE, "学情报告");
                intent.putExtra(IActionConstants.PARAM_SHOW_NAV_BAR, true);
                adapter.activity.startActivity(intent);
            }
        });
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the report link, the error-book address carries only the token, not the
                // exam group.
                String str = AppConfig.ERROR_BOOK_URL + "?token=" + App.getInstance().getToken();
                Intent intent = new Intent(adapter.activity, WebActivity.class);
                intent.putExtra(IActionConstants.PARAM_URL, str);
                intent.putExtra(IActionConstants.PARAM_TITLE, "错题讲解");
                intent.putExtra(IActionConstants.PARAM_SHOW_NAV_BAR, true);
                adapter.activity.startActivity(intent);
            }
        });
        // A new adapter on each bind rebuilds the subject cells from this exam's subject list.
        gridView.setAdapter(new BaseAdapter() {//科目分数
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Button tv = null;

                // The root of item_stu_total_score must be a Button, because both inflated and
                // recycled views are cast to it.
                if (convertView == null)
                    convertView = tv = (Button) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stu_total_score, parent, false);
                else
                    tv = (Button) convertView;


                final StuSubjectScoreBean bean = list.get(position);
                tv.setText(String.format("%s: %s", bean.getSubjectName(), bean.getScore()));
                // The cast requires the grid's parent to be a RelativeLayout; parent here is the
                // GridView itself, so the grid's size is recomputed from its own measured width on
                // every cell bind.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                int width = parent.getMeasuredWidth();
                // Before the grid is measured its width is 0, so its width falls back to
                // MATCH_PARENT while the computed height and cell size are 0 for that pass.
                lp.width = width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                // With width 900 and 4 subjects, there are 2 rows of 300 each, so the height is
                // 600.
                lp.height = (width / 3) * (list.size() % 3 == 0 ? list.size() / 3 : list.size() / 3 + 1);
                // Rows are the ceiling of the subject count divided by three: 6 subjects make
                // exactly 2 rows, and 7 make 3.
                gridView.setLayoutParams(lp);
                // Each cell is square and one third of the grid width, e.g. 200 by 200 in a grid
                // 600 wide.
                tv.setLayoutParams(new GridView.LayoutParams(width / 3, width / 3));

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the details for the tapped subject within this row's exam, with
                        // both ids taken from the beans captured at bind time.
                        ScoreQueryDetailActivity.startAction(adapter.activity, totalbBean.getExamGroupId(), bean.getSubjectId());
                    }
                });
                return convertView;
            }

        });


    }


}
