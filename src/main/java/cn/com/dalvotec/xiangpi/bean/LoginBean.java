/*
 * Adds login details to BaseBean's success flag and message. Every value is read-only, and values
 * the login result lacks read as 0, null or false. App's stored identity comes from userId and
 * token.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * Result of a login: account state, VIP level and the identity the app keeps.
 */
public class LoginBean extends BaseBean {

    private int state;

    private int vipType;

    private String phone;

    private int loginType;

    private boolean canChangeSchool;

    private int userId;

    private String token;

    private int stuId;

    public int getLoginType() {
        return loginType;
    }

    public String getPhone() {
        return phone;
    }

    public int getState() {
        return state;
    }

    public int getStuId() {
        return stuId;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public int getVipType() {
        return vipType;
    }

    public boolean isCanChangeSchool() {
        return canChangeSchool;
    }
}
