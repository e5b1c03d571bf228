/*
 * Behaves exactly like LoadTestRunnable; the question loaded is whichever one currentPosition
 * names when run reads it.
 */
package cn.com.dalvotec.xiangpi.activity;

/**
 * Started by previous() after currentPosition has moved back: loads and shows that question.
 */
class PreviousLoadRunnable extends LoadTestRunnable {

    PreviousLoadRunnable(ErrorTestParseDetailActivity activity) {
        super(activity);
    }
}
