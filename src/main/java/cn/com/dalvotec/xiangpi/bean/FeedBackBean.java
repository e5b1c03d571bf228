/*
 * Set once through the constructor and never read here, since it has no getters; the four fields
 * are its whole content.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * Request body of feedBack, sent as JSON. kind 2 is general feedback, 1 a question error report.
 */
public class FeedBackBean {

    private String content;

    private int clientType;

    private String pushClientId;

    private int kind;

    public FeedBackBean(String content, int clientType, String pushClientId, int kind) {
        this.content = content;
        this.clientType = clientType;
        this.pushClientId = pushClientId;
        this.kind = kind;
    }
}
