package cn.com.dalvotec.xiangpi.bean;

/**
 * Element of TestAnswerListBean; no present code reads its members.
 */
public class TestAnswerBean {
}
