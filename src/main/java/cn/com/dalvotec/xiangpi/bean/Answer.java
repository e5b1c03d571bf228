/*
 * Pairs an answer string with its position; the class and its constructor are package-private, so
 * only code in this package, such as AnswerDBean and ChildAnswerDBean, can build one.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

class Answer implements Serializable {
    private String aw;
    private int index;

    Answer(int index, String aw) {
        this.index = index;
        this.aw = aw;
    }

    public String getAw() {
        return aw;
    }

    public int getIndex() {
        return index;
    }

    public void setAw(String aw) {
        this.aw = aw;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
