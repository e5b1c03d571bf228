/*
 * Wraps a single answer string; because the constructor is package-private, instances come from
 * this package, for example through AnswerABean.getAnswerA.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class AnswerA implements Serializable {
    private String aw;

    AnswerA(String aw) {
        this.aw = aw;
    }

    public String getAw() {
        return aw;
    }

    public void setAw(String aw) {
        this.aw = aw;
    }
}
