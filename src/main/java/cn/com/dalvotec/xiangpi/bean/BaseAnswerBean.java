/*
 * Holds the fields shared by AnswerABean, AnswerDBean and AnswerXBean: a type string, a tid kept
 * as a String, a correctness flag, an index, el and an int intId. It implements Serializable, so
 * subclasses that add their own answer payloads are serialized with these fields included.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class BaseAnswerBean implements Serializable {
    private String type;
    private String tid;
    private boolean isRight;
    private int index;
    private int el;
    private int intId;

    public int getEl() {
        return el;
    }

    public int getIndex() {
        return index;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public int getIntId() {
        return intId;
    }

    public String getTid() { return tid; }

    public String getType() {
        return type;
    }

    public void setEl(int el) {
        this.el = el;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public void setTid(String tid) { this.tid = tid; }

    public void setType(String type) {
        this.type = type;
    }
}
