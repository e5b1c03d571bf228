/*
 * Two static calls sit between the screens and ApiClient and keep no state, so they can be made in
 * any order. Paging values pass straight through. getExamTests also forwards the system code, user
 * type, test type, user name and exam id filters in the order ApiClient takes them.
 */
package cn.com.dalvotec.xiangpi.service;

import java.util.List;

import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.App;
import cn.com.dalvotec.xiangpi.bean.ExamGroupSummaryListBean;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;
import cn.com.dalvotec.xiangpi.bean.ExamTestListBean;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;

/**
 * The score-query calls. They go through ApiClient with the user id and token of the auth object
 * and answer the list inside the response, or null when the call fails.
 */
public class DataService {

    public static List<StuTotalScoreBean> getStuTotalScores(App.Auth auth, int page, int pageSize) {
        ExamGroupSummaryListBean bean = ApiClient.getInstance().getStuTotalScores(auth.userId, auth.token, page, pageSize);
        // A missing bean becomes a null list, which callers must treat apart from a list that is
        // merely empty.
        return bean == null ? null : bean.getTotalScoreList();
    }

    public static List<ExamTestBean> getExamTests(App.Auth auth, int sysCode, int userType, int testType, String userName, int examId, int page, int pageSize) {
        ExamTestListBean bean = ApiClient.getInstance().getExamTests(auth.userId, auth.token, sysCode, userType, testType, userName, examId, page, pageSize);
        return bean == null ? null : bean.getTestList();
    }
}
