/*
 * Extends BaseAnswerBean with a list of BaseChildAnswerBean items, which may be subclasses such as
 * ChildAnswerABean or ChildAnswerDBean.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerXBean extends BaseAnswerBean implements Serializable {
    private List<BaseChildAnswerBean> aws;

    public List<BaseChildAnswerBean> getAws() {
        return aws;
    }

    public void setAws(List<BaseChildAnswerBean> aws) {
        this.aws = aws;
    }
}
