/*
 * Wraps a list response for Gson: key a gives the success flag, key b a message, and key g the
 * list of AdvanceBean entries.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceListBean {

    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("b")
    private String message;

    /**
     * Filled from key g, not c; if the key is missing, Gson leaves advanceList null, so callers
     * must check before iterating.
     */
    @SerializedName("g")
    private List<AdvanceBean> advanceList;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AdvanceBean> getAdvanceList() {
        return advanceList;
    }

    public void setAdvanceList(List<AdvanceBean> advanceList) {
        this.advanceList = advanceList;
    }


}
