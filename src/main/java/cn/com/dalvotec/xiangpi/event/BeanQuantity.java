/*
 * Pairs a BaseBean with an int quantity; both are set only by the constructor, and with no setters
 * neither field can be reassigned.
 */
package cn.com.dalvotec.xiangpi.event;

import cn.com.dalvotec.xiangpi.bean.BaseBean;

public class BeanQuantity {
    private BaseBean bean;
    private int quantity;

    public BeanQuantity(BaseBean bean, int quantity) {
        this.bean = bean;
        this.quantity = quantity;
    }

    public BaseBean getBean() {
        return bean;
    }

    public int getQuantity() {
        return quantity;
    }
}
