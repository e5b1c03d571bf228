/*
 * Pairs a BaseBean with an int position; both are set only by the constructor, and with no setters
 * neither field can be reassigned.
 */
package cn.com.dalvotec.xiangpi.event;

import cn.com.dalvotec.xiangpi.bean.BaseBean;

public class BeanPosition {
    private BaseBean bean;
    private int position;

    public BeanPosition(BaseBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    public BaseBean getBean() {
        return bean;
    }

    public int getPosition() {
        return position;
    }
}
