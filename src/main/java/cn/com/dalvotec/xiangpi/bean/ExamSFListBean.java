/*
 * Reply envelope around one ExamSFBean object rather than a list: a success flag (key a), a result
 * code (key b), a message (key c), description text (key g) and the payload under key d. If key d
 * is absent, getSfBean returns null, so callers reaching the nested list check both levels.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class ExamSFListBean {
    @SerializedName("g")
    private String descText;
    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("c")
    private String message;
    @SerializedName("b")
    private int resultCode;
    @SerializedName("d")
    private ExamSFBean sfBean;

    public String getDescText() {
        return descText;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public ExamSFBean getSfBean() {
        return sfBean;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSfBean(ExamSFBean sfBean) {
        this.sfBean = sfBean;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
