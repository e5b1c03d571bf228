/*
 * Carries the response of a class-info request, with the success flag in "a", a message in "b" and
 * a nested ClassInfoBean parsed from "c".
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName : GetClassInfoBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class GetClassInfoBean {

        @SerializedName("a")
        private boolean isSuccess;

        @SerializedName("b")
        private String message;

        /**
         * A missing or null "c" leaves getClassInfoBean returning null.
         */
        @SerializedName("c")
        private ClassInfoBean classInfoBean;


    public ClassInfoBean getClassInfoBean() {
        return classInfoBean;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setClassInfoBean(ClassInfoBean classInfoBean) {
        this.classInfoBean = classInfoBean;
    }

    /**
     * Gson sets the isSuccess field directly and never calls this setter, so it matters only for
     * code that fills the bean by hand.
     */
    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
