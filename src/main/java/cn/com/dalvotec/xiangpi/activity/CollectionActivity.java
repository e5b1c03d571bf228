/*
 * Hosts the collection screen: a ViewPager of three fragments fed by a FragmentPagerAdapter, with
 * a PagerSlidingTabStrip that takes its labels from the adapter's page titles. The titles array
 * sets both the page count and the labels, so adding a tab means extending titles and the switch
 * in getItem together.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.fragment.PaperCollectionFragment;
import cn.com.dalvotec.xiangpi.fragment.TestCollectionFragment;
import cn.com.dalvotec.xiangpi.fragment.videoCollectionFragment;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

/**
 * 我的收藏: one tab each for the collected questions, papers and videos.
 */
public class CollectionActivity extends BaseActivity {
    /**
     * Order matters: indexes 0, 1 and 2 must match the fragments getItem returns for those
     * positions.
     */
    private final String[] titles = new String[]{"试题", "试卷", "视频"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        View itvLeft = findViewById(R.id.itvLeft);
        itvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tvTitle)).setText("我的收藏");

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Keeping as many off-screen pages as there are tabs (3) retains all three fragments, so
        // switching tabs does not destroy their views.
        pager.setOffscreenPageLimit(titles.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TestCollectionFragment();
                    case 1:
                        return new PaperCollectionFragment();
                    // Any position past 1 lands here, so a fourth title without a new case would
                    // show a second video tab.
                    default:
                        return new videoCollectionFragment();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);
    }
}
