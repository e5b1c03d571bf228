/*
 * Pairs a BaseBean with an int sequence; both are set only by the constructor, and with no setters
 * neither field can be reassigned.
 */
package cn.com.dalvotec.xiangpi.event;

import cn.com.dalvotec.xiangpi.bean.BaseBean;

public class BeanSequence {
    private BaseBean bean;
    private int sequence;

    public BeanSequence(BaseBean bean, int sequence) {
        this.bean = bean;
        this.sequence = sequence;
    }

    public BaseBean getBean() {
        return bean;
    }

    public int getSequence() {
        return sequence;
    }
}
