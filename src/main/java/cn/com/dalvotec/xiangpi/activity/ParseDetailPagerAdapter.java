/*
 * Feeds the question-analysis ViewPager from the activity's examTestList, reading the list on
 * every call so the page count follows it. As a FragmentStatePagerAdapter it may drop off-screen
 * fragments and rebuild them through getItem; each page's data travels in its arguments Bundle,
 * which the fragment manager keeps when it recreates a fragment.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.dalvotec.xiangpi.fragment.TestParseDetailFragment;

/**
 * One TestParseDetailFragment page per question of the activity's examTestList, given the
 * question as "testBean" and the activity's "examId".
 */
class ParseDetailPagerAdapter extends FragmentStatePagerAdapter {
    private final TestParseDetailActivity activity;

    ParseDetailPagerAdapter(TestParseDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.examTestList.size();
    }

    @Override
    public Fragment getItem(int position) {
        TestParseDetailFragment fragment = new TestParseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("testBean", activity.examTestList.get(position));
        bundle.putInt("examId", activity.examId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
