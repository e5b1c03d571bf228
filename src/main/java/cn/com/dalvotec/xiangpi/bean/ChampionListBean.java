/*
 * Wraps a champion list response: key a is the success flag, b a message, and g the list of
 * ChampionBean entries.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChampionListBean {


    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("b")
    private String message;

    /**
     * Filled from key g, as in AdvanceListBean; a missing key leaves champions null.
     */
    @SerializedName("g")
    private List<ChampionBean> champions;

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

    public List<ChampionBean> getChampions() {
        return champions;
    }

    public void setChampions(List<ChampionBean> champions) {
        this.champions = champions;
    }

}
