/*
 * Shows a title bar and a tabbed pager of SubjectFragment pages, driven by Intent extras read once
 * in onCreate. initData reads the extras and sets the title. setupPager then builds one page per
 * comma-separated tab title and links the tab strip to the pager. Each page receives its index and
 * the shared subjectType. ButterKnife.bind must run before initData, because initData touches the
 * bound views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.fragment.SubjectFragment;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

public class SelectSubjectActivity extends BaseActivity {
    @Bind(R.id.itvLeft)
    IconView mItvLeft;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @Bind(R.id.pager)
    ViewPager mPager;
    /**
     * Comes from the "type" extra, defaults to 0, and is copied into every page's arguments.
     */
    private int subjectType;

    private void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("pageTitle");
        String pageTitle = intent.getStringExtra("tabTitle");
        subjectType = intent.getIntExtra("type", 0);
        mItvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        // The "tabTitle" extra, held in pageTitle, is split on commas: "Math,English" gives two
        // tabs. A single title gives one page with the tab strip hidden.
        final String[] titles = pageTitle.split(",");
        if (titles.length <= 1) {
            mTabs.setVisibility(View.GONE);
        }
        setupPager(titles, titles.length);
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    private void setupPager(final String[] titles, int size) {
        // The limit equals the page count, so pages stay alive once created while the user swipes.
        mPager.setOffscreenPageLimit(size);
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment for that position
                // exists yet. The arguments are therefore set here, before the fragment is
                // attached.
                SubjectFragment fragment = new SubjectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("type", subjectType);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes the same array that getCount measures, so every position the pager asks
                // for is in range.
                return titles[position];
            }
        });

        mTabs.setViewPager(mPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject);
        ButterKnife.bind(this);
        initData();
    }
}
