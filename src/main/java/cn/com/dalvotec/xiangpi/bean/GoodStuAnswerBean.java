/*
 * Models a response holding a success flag ("a"), an integer result code ("b"), a message ("c")
 * and a nested DBean under "d" whose two strings come from its own "a" and "b" keys. Gson resolves
 * the letters per JSON object, so DBean's "a" has nothing to do with the outer "a".
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName : GoodStuAnswerBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class GoodStuAnswerBean {

        @SerializedName("a")
        private boolean isSuccess;

        /**
         * resultCode defaults to 0 when "b" is absent, so a 0 cannot be told apart from a missing
         * code.
         */
        @SerializedName("b")
        private int resultCode;

        @SerializedName("c")
        private String message;

        @SerializedName("d")
        private DBean dBean;

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public DBean getdBean() {
        return dBean;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setdBean(DBean dBean) {
        this.dBean = dBean;
    }

    /**
     * Static nested, so it can be created and read without a GoodStuAnswerBean instance. Both
     * strings stay null when the "d" object lacks "a" or "b", and getdBean itself is null when "d"
     * is missing.
     */
    public static class DBean {
        @SerializedName("a")
        private String name;

        @SerializedName("b")
        private String answerImg;


        public String getAnswerImg() {
            return answerImg;
        }

        public String getName() {
            return name;
        }

        public void setAnswerImg(String answerImg) {
            this.answerImg = answerImg;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
