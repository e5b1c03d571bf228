/*
 * Adds nothing to LoadTestRunnable; its run loads whatever currentPosition holds when it runs.
 */
package cn.com.dalvotec.xiangpi.activity;

/**
 * Started by next() after currentPosition has moved on: loads and shows that question.
 */
class NextLoadRunnable extends LoadTestRunnable {

    NextLoadRunnable(ErrorTestParseDetailActivity activity) {
        super(activity);
    }
}
