/*
 * Adds one AnswerA to the answer fields inherited from BaseAnswerBean.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class AnswerABean extends BaseAnswerBean implements Serializable {
    private AnswerA aws;

    /**
     * Returns a new AnswerA on each call without storing it; call setAws to keep it on this bean.
     */
    public AnswerA getAnswerA(String s) {
        return new AnswerA(s);
    }

    public AnswerA getAws() {
        return aws;
    }

    public void setAws(AnswerA aws) {
        this.aws = aws;
    }

}
