/*
 * Takes everything from the Intent built by analysisIntent: the group bean, the comma-joined tab
 * titles and the starting tab. The tab count comes from the titles while the subject pages come
 * from the bean's subject list, so the two must line up, which analysisIntent ensures by building
 * the titles from that same list. A FragmentPagerAdapter builds the overall page at position 0 and
 * a subject page at each later position, and the tab strip takes its labels from getPageTitle.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;
import cn.com.dalvotec.xiangpi.fragment.ScoreAllAnalysisFragment;
import cn.com.dalvotec.xiangpi.fragment.ScoreSubjectAnalysisFragment;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

/**
 * Score analysis of one exam group ("stuTotalScoreBean"). The comma list "title" names the tabs:
 * the first ("全部") shows the overall analysis, tab i the subject at i - 1 of the group's subject
 * list. The pager opens on tab "index".
 */
public class ScoreAnalysisActivity extends BaseActivity {

    /**
     * The Intent that opens cls (this screen or one of its subclasses) on tab index of bean, with
     * the tab titles built as the score screens build them: "全部" and the subject names.
     */
    static Intent analysisIntent(Context context, Class<? extends ScoreAnalysisActivity> cls, StuTotalScoreBean bean, int index) {
        // Example: subjects 语文 and 数学 give "全部,语文,数学", three tabs, with tab 2 showing 数学 at list
        // index 1.
        StringBuilder title = new StringBuilder("全部");
        // A null subject list leaves only "全部", so the screen then shows the overall tab alone.
        if (bean.getSubjectScoreList() != null) {
            for (StuSubjectScoreBean subjectScoreBean : bean.getSubjectScoreList()) {
                title.append(",").append(subjectScoreBean.getSubjectName());
            }
        }
        Intent intent = new Intent(context, cls);
        intent.putExtra("stuTotalScoreBean", bean);
        intent.putExtra("index", index);
        intent.putExtra("title", title.toString());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        Intent intent = getIntent();
        final StuTotalScoreBean totalScoreBean = (StuTotalScoreBean) intent.getSerializableExtra("stuTotalScoreBean");
        // Expects the title extra that analysisIntent always sets; titles[0] is the overall tab
        // and titles[i] names subject i - 1.
        final String[] titles = intent.getStringExtra("title").split(",");
        int index = intent.getIntExtra("index", 0);

        View itvLeft = findViewById(R.id.itvLeft);
        itvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tvTitle)).setText(totalScoreBean.getExamGroupName());

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Keeping every tab off-screen retains all fragments, so jumping from the starting tab to
        // any other does not rebuild it.
        pager.setOffscreenPageLimit(titles.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                Bundle bundle = new Bundle();
                if (position == 0) {
                    fragment = new ScoreAllAnalysisFragment();
                    bundle.putSerializable("stuTotalScoreBean", totalScoreBean);
                } else {
                    fragment = new ScoreSubjectAnalysisFragment();
                    // Position 1 maps to subject 0: the overall tab takes position 0, hence the
                    // minus one.
                    bundle.putSerializable("stuSubjectScoreBean", totalScoreBean.getSubjectScoreList().get(position - 1));
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);
        // Set after the tab strip is attached, so the strip also moves to the starting tab.
        pager.setCurrentItem(index);
    }
}
