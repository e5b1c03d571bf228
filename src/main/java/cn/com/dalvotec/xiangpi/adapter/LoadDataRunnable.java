/*
 * Runs on a worker thread and shares ScoreErrorTestListAdapter's package fields. It reads
 * pageIndex at the start, then makes every blocking request and builds the headers off the UI
 * thread. It ends by posting one runnable to the adapter's handler, and only that runnable writes
 * groupList, pageIndex and the refresh layout's state.
 */
package cn.com.dalvotec.xiangpi.adapter;

import cn.com.dalvotec.xiangpi.app.App;
import cn.com.dalvotec.xiangpi.app.IConstants;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;
import cn.com.dalvotec.xiangpi.bean.ScoreErrorTestListBean;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;
import cn.com.dalvotec.xiangpi.service.DataService;
import cn.com.dalvotec.xiangpi.util.AuthUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of the subject's error questions off the UI thread: the page of exam groups from
 * getStuTotalScores, and for each group's exam in that subject its wrong questions from
 * getExamTests (test type 1), one header per exam. The result is applied on the adapter's handler:
 * page 1 replaces the groups, later pages append; a null page keeps what is shown.
 */
class LoadDataRunnable implements Runnable {
    private final ScoreErrorTestListAdapter adapter;
    private final String subject;

    LoadDataRunnable(ScoreErrorTestListAdapter adapter, String subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void run() {
        // Captured once, so the result is applied to the page that was asked for even if pageIndex
        // changes in the meantime.
        final int page = adapter.pageIndex;
        final List<StuTotalScoreBean> totals = DataService.getStuTotalScores(App.getInstance().getAuth(), page, 20);
        final List<ScoreErrorTestListBean> groups = new ArrayList<>();
        if (totals != null) {
            for (StuTotalScoreBean total : totals) {
                if (total.getSubjectScoreList() == null) {
                    continue;
                }
                for (StuSubjectScoreBean subjectScore : total.getSubjectScoreList()) {
                    // A null subject name never matches. Each matching exam costs one more
                    // blocking request, and these requests are made one after another.
                    if (subjectScore.getSubjectName() != null && subjectScore.getSubjectName().equals(subject)) {
                        // Up to 100 wrong questions of one exam in a single page.
                        List<ExamTestBean> wrongTests = DataService.getExamTests(App.getInstance().getAuth(), IConstants.SYS_CODE, AuthUtil.getUserType(), 1, AuthUtil.getAuthInfo().getUser().getUserName(), subjectScore.getExamId(), 1, 100);
                        // An exam whose request failed or returned no wrong questions adds no
                        // header.
                        if (wrongTests != null && !wrongTests.isEmpty()) {
                            ScoreErrorTestListBean group = new ScoreErrorTestListBean();
                            group.setExamId(subjectScore.getExamId());
                            group.setExamName(subjectScore.getExamName());
                            group.setItemList(wrongTests);
                            groups.add(group);
                        }
                    }
                }
            }
        }
        adapter.handler.post(new Runnable() {
            @Override
            public void run() {
                // Both indicators stop whether the load worked or not.
                adapter.refreshLayout.setRefreshing(false);
                adapter.refreshLayout.setLoading(false);
                // A failed page leaves groupList and pageIndex as they were, so the next load asks
                // for the same page again.
                if (totals != null) {
                    if (page == 1) {
                        adapter.groupList.clear();
                    }
                    adapter.groupList.addAll(groups);
                    // Example: if page 1 loads 20 groups, pageIndex becomes 2 and more data is
                    // allowed, while a page of 7 marks the end. The count is of exam groups, not
                    // of the headers kept.
                    adapter.pageIndex = page + 1;
                    // A full page of exam groups means there may be more.
                    adapter.refreshLayout.setHasMoreData(totals.size() == 20);
                }
                // Follows the whole list, so a failed first load with nothing shown yet shows the
                // empty view.
                adapter.activity.setEmptyVisible(adapter.groupList.isEmpty());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
