/*
 * Extends BaseAnswerBean with an AnswerD, which splits a pipe-delimited string into Answer entries
 * numbered from 1.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerDBean extends BaseAnswerBean implements Serializable {
    private AnswerD aws;

    public AnswerD getAnswerD(String s) {
        return new AnswerD(s);
    }

    public AnswerD getAws() {
        return aws;
    }

    public void setAws(AnswerD aws) {
        this.aws = aws;
    }

    /**
     * Non-static inner class: each AnswerD keeps a reference to the AnswerDBean that made it, and
     * serializing it writes that outer object too.
     */
    public class AnswerD implements Serializable {
        private List<Answer> aw = new ArrayList<>();

        private AnswerD(String s) {
            // Limit -1 keeps trailing empty parts: "A|B|" gives Answer(1,"A"), Answer(2,"B") and
            // Answer(3,""); an empty string gives one empty entry; null throws
            // NullPointerException.
            String ss[] = s.split("\\|", -1);
            for (int i = 0; i < ss.length; i++) {
                aw.add(new Answer(i + 1, ss[i]));
            }
        }

        public List<Answer> getAw() {
            return aw;
        }

        public void setAw(List<Answer> aw) {
            this.aw = aw;
        }

    }
}
