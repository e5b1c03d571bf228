/*
 * Shared by NextLoadRunnable and PreviousLoadRunnable, which add nothing: callers move
 * currentPosition first and then start one of them, so the page requested follows the new
 * position.
 */
package cn.com.dalvotec.xiangpi.activity;

import cn.com.dalvotec.xiangpi.app.App;
import cn.com.dalvotec.xiangpi.app.IConstants;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;
import cn.com.dalvotec.xiangpi.service.DataService;
import cn.com.dalvotec.xiangpi.util.AuthUtil;

import java.util.List;

/**
 * Loads the exam's wrong question at the activity's currentPosition off the UI thread (test type
 * 1 = wrong questions only, one question a page, so page currentPosition + 1), stores it in
 * examBean, or null when nothing came back, and then shows it through updateViews.
 */
class LoadTestRunnable implements Runnable {
    final ErrorTestParseDetailActivity activity;

    LoadTestRunnable(ErrorTestParseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Pages count from 1 while currentPosition counts from 0: position 0 asks for page 1 and
        // position 4 for page 5, each page holding one question.
        List<ExamTestBean> list = DataService.getExamTests(App.getInstance().getAuth(), IConstants.SYS_CODE, AuthUtil.getUserType(), 1, AuthUtil.getAuthInfo().getUser().getUserName(), activity.examId, activity.currentPosition + 1, 1);
        activity.examBean = list == null || list.isEmpty() ? null : list.get(0);
        activity.updateViews();
    }
}
