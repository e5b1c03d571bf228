/*
 * Child answer that holds one answer string on top of the type and tnum from BaseChildAnswerBean.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class ChildAnswerABean extends BaseChildAnswerBean implements Serializable {
    private String aw;

    public String getAw() {
        return aw;
    }

    public void setAw(String aw) {
        this.aw = aw;
    }
}
