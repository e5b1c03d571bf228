/*
 * Base for the items in AnswerXBean's list; it holds a type string and tnum, and ChildAnswerABean
 * and ChildAnswerDBean add the answer content.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class BaseChildAnswerBean implements Serializable {
    private String type;
    private int tnum;

    public int getTnum() {
        return tnum;
    }

    public String getType() {
        return type;
    }

    public void setTnum(int tnum) {
        this.tnum = tnum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
