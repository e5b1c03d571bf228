/*
 * Holds a String and a list of TestAnswerBean items behind plain getters and setters; the setters
 * keep whatever references they are given.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.util.List;

public class TestAnswerListBean {
    private String a;
    private List<TestAnswerBean> b;

    public String getA() {
        return a;
    }

    public List<TestAnswerBean> getB() {
        return b;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setB(List<TestAnswerBean> b) {
        this.b = b;
    }
}
