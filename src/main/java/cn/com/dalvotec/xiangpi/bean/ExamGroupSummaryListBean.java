/*
 * Reply with a success flag under key a, an int status under key b, a message under key c and
 * StuTotalScoreBean entries under key d. The status and the success flag are decoded
 * independently; neither is derived from the other.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamGroupSummaryListBean {

    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("c")
    private String message;
    @SerializedName("b")
    private int status;
    @SerializedName("d")
    private List<StuTotalScoreBean> totalScoreList;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<StuTotalScoreBean> getTotalScoreList() {
        return totalScoreList;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setTotalScoreList(List<StuTotalScoreBean> totalScoreList) {
        this.totalScoreList = totalScoreList;
    }
}
