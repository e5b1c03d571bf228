/*
 * Decoded reply with a success flag under key a, a message under key b and TestBean items under
 * key e. Missing keys give false, null and null, so a partial reply reads as not succeeded.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseTestListBean {
    @SerializedName("a")
    private boolean isSucceed;
    @SerializedName("b")
    private String message;
    @SerializedName("e")
    private List<TestBean> testBeans;

    public String getMessage() {
        return message;
    }

    public List<TestBean> getTestBeans() {
        return testBeans;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTestBeans(List<TestBean> testBeans) {
        this.testBeans = testBeans;
    }
}
