/*
 * Server answer to a create-order call: BaseBean's fields plus the one signed order.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * Result of creating a WeChat Pay order.
 */
public class WxPayCreateOrderBean extends BaseBean {

    private WxPayOrderBean wxPayOrder;

    public WxPayOrderBean getWxPayOrder() {
        return wxPayOrder;
    }
}
