/*
 * Stands alone instead of extending BaseBean, so code that handles BaseBean results cannot take
 * it. Check isSucceed here, not isSuccess.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * Result of a registration. The success flag is named succeed here.
 */
public class RegisterBean {

    private boolean succeed;

    private String message;

    private int userId;

    private String token;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
