/*
 * Holds a Gson-deserialized response made of a success flag, a message and a WorkTestInfoBean
 * payload, each read from the short JSON key given in its @SerializedName annotation. The getters
 * and setters only read and write these three fields.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class WorkTestListBean {
    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("b")
    private String message;
    @SerializedName("g")
    private WorkTestInfoBean testInfoBean;

    public String getMessage() {
        return message;
    }

    public WorkTestInfoBean getTestInfoBean() {
        return testInfoBean;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTestInfoBean(WorkTestInfoBean testInfoBean) {
        this.testInfoBean = testInfoBean;
    }
}
