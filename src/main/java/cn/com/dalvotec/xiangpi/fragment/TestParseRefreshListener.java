/*
 * Hands each pull-to-refresh to the fragment's adapter, reading isWrong when the refresh happens,
 * not at construction.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh: reloads TestParseListFragment's questions from the first page, all of them or
 * only the wrong ones as its "isWrong" argument says.
 */
class TestParseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final TestParseListFragment fragment;

    TestParseRefreshListener(TestParseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // true and page 0 ask the adapter to load again from the first page; isWrong picks all
        // questions or only the wrong ones.
        fragment.adapter.loadTests(true, fragment.isWrong, 0);
    }
}
