/*
 * Parses the homework upload reply: a success flag in "a", a message in "b" and the stored file
 * described under "c" as a HomeWorkFileBean.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName : HomeWorkUploadBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class HomeWorkUploadBean {
    //作业上传回调


    @SerializedName("a")
    private boolean isSuccess;

    @SerializedName("b")
    private String message;

    /**
     * getFileBean returns null whenever "c" is missing or null, so check it before reading the
     * path or thumb.
     */
    @SerializedName("c")
    private HomeWorkFileBean fileBean;


    public HomeWorkFileBean getFileBean() {
        return fileBean;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setFileBean(HomeWorkFileBean fileBean) {
        this.fileBean = fileBean;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
