/*
 * Holds the seven signed values of one pay order, read only through getters. No setter or
 * constructor fills them here, so each getter returns its field exactly as received, or null if it
 * was never filled.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * The signed order the app hands to WeChat Pay.
 */
public class WxPayOrderBean {

    private String appId;

    private String partnerId;

    private String prepayId;

    private String nonceStr;

    private String timeStamp;

    private String packageValue;

    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Returns timeStamp; the getter keeps its own spelling, so callers must use getTimesTamp.
     */
    public String getTimesTamp() {
        return timeStamp;
    }
}
