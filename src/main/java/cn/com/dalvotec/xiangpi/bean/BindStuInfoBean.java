/*
 * Maps a binding result from JSON: key a is the success flag, b an integer result code, c a
 * message, and d a nested UserInfoBean whose own keys a and b give a student id and a user name.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class BindStuInfoBean {

    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("b")
    private int resultCode;
    @SerializedName("c")
    private String message;
    /**
     * Stays null when key d is absent, so callers reading getUserInfo must handle null.
     */
    @SerializedName("d")
    private UserInfoBean userInfo;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Non-static inner class, so each UserInfoBean is tied to an enclosing BindStuInfoBean
     * instance.
     */
    public class UserInfoBean {

        @SerializedName("a")
        private int stuId;
        @SerializedName("b")
        private String userName;

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
