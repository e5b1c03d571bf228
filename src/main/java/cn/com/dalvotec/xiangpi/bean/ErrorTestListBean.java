/*
 * Wraps a list reply: Gson reads a success flag from key a, a message from key b and ErrorTestBean
 * items from key g. When key g is absent the list getter returns null rather than an empty list.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorTestListBean {

    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("b")
    private String message;
    @SerializedName("g")
    private List<ErrorTestBean> errorTestBeanList;

    public List<ErrorTestBean> getErrorTestBeanList() {
        return errorTestBeanList;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setErrorTestBeanList(List<ErrorTestBean> errorTestBeanList) {
        this.errorTestBeanList = errorTestBeanList;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
