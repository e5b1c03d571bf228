/*
 * Child answer that splits a pipe-delimited string into Answer entries numbered from 1.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChildAnswerDBean extends BaseChildAnswerBean implements Serializable {
    private List<Answer> aw = new ArrayList<>();

    public List<Answer> getAw() {
        return aw;
    }

    /**
     * Appends without clearing, so a second call adds more entries numbered again from 1; "X|"
     * adds Answer(1,"X") and Answer(2,"").
     */
    public void setAw(String s) {
        String ss[] = s.split("\\|", -1);
        for (int i = 0; i < ss.length; i++) {
            aw.add(new Answer(i + 1, ss[i]));
        }
    }

}
