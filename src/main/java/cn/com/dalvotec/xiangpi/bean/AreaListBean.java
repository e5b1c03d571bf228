/*
 * Wraps an area list response: key a is the success flag, key b a message, and key c the list of
 * AreaBean records.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaListBean {

    @SerializedName("a")
    private boolean isSucceed;
    @SerializedName("b")
    private String message;

    /**
     * Package-private unlike the other fields, so classes in this package can reach areaList
     * directly; Gson still fills it from key c.
     */
    @SerializedName("c")
    List<AreaBean> areaList;

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }
}
