/*
 * The success flag and message shared by the result classes that extend it; success reads false
 * when it was never set.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * Common result of a server call: a success flag and a message the screens may show.
 */
public class BaseBean {

    private boolean success;

    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
