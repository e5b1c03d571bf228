/*
 * Reply with a success flag under key a, a result code under key b, a message under key c and
 * ExamTestBean records under key d. getTestList returns the same list object the field holds, so
 * changes made through it show in this bean.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamTestListBean {
    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("c")
    private String message;
    @SerializedName("b")
    private int resultCode;
    @SerializedName("d")
    private List<ExamTestBean> testList;

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<ExamTestBean> getTestList() {
        return testList;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setTestList(List<ExamTestBean> testList) {
        this.testList = testList;
    }
}
