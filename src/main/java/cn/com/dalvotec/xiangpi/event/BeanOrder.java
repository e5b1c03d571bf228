/*
 * Pairs a BaseBean with an int order; both are set only by the constructor, and with no setters
 * neither field can be reassigned.
 */
package cn.com.dalvotec.xiangpi.event;

import cn.com.dalvotec.xiangpi.bean.BaseBean;

public class BeanOrder {
    private BaseBean bean;
    private int order;

    public BeanOrder(BaseBean bean, int order) {
        this.bean = bean;
        this.order = order;
    }

    public BaseBean getBean() {
        return bean;
    }

    public int getOrder() {
        return order;
    }
}
