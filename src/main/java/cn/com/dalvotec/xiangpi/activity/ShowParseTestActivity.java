/*
 * Builds a two-tab screen for one exam's questions, and both tabs are TestParseListFragment.
 * onCreate reads the exam's id, name and subject once and titles the header with the name. The
 * pager adapter captures all three values and copies them into each fragment's arguments. The tab
 * index is sent as isWrong, so the order of titles decides which tab lists which questions.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.fragment.TestParseListFragment;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

/**
 * The questions of one exam ("examId", "examName", "subject") with the student's scores: a tab of
 * all questions and a tab of the wrong ones (TestParseListFragment's "isWrong" 0 and 1).
 */
public class ShowParseTestActivity extends BaseActivity {
    /**
     * The array's length sets both the page count and the offscreen limit, and a title's index is
     * the isWrong value its fragment gets.
     */
    private final String[] titles = new String[]{"全部", "错题"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        Intent intent = getIntent();
        // With no extra, examId is 0, while examName and subject stay null and are passed on as
        // null.
        final int examId = intent.getIntExtra("examId", 0);
        final String examName = intent.getStringExtra("examName");
        final String subject = intent.getStringExtra("subject");

        View itvLeft = findViewById(R.id.itvLeft);
        itvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tvTitle)).setText(examName);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // A limit equal to the tab count keeps both fragments alive, so switching tabs does not
        // rebuild them.
        pager.setOffscreenPageLimit(titles.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment exists yet for the
                // position, so the arguments are set here, before the fragment is returned.
                TestParseListFragment fragment = new TestParseListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("isWrong", position);
                bundle.putInt("examId", examId);
                bundle.putString("examName", examName);
                bundle.putString("subject", subject);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);
    }
}
