package cn.com.dalvotec.xiangpi.bean;

import com.a.a.a.c;

/**
 * Holds a success flag, a message and a WorkTestInfoBean. Fields stay false or null until set; the
 * setter for the flag is setIsSuccess.
 */
public class WorkTestListBean {
    @c(a = "a")
    private boolean isSuccess;
    @c(a = "b")
    private String message;
    @c(a = "g")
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
