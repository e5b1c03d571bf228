/*
 * Collects one user's answers for a paper in a map keyed by Integer, plus a single right-or-wrong
 * flag that stays false until setIsRight is called.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.util.HashMap;
import java.util.Map;

public class UserPaperAnswerBean {

    private Map< Integer, String > answers;

    private boolean                isRight;

    private String                 paperId;

    public UserPaperAnswerBean( String paperId ) {

        this.paperId = paperId;
        // The constructor creates an empty HashMap, so a new object never returns null from
        // getAnswers and callers can put entries into it directly. setAnswers can still replace
        // the map with null.
        answers = new HashMap< Integer, String >();
    }

    public Map< Integer, String > getAnswers() {

        return answers;
    }

    public String getPaperId() {

        return paperId;
    }

    public boolean isRight() {

        return isRight;
    }

    public void setAnswers( Map< Integer, String > answers ) {

        this.answers = answers;
    }

    public void setIsRight( boolean isRight ) {

        this.isRight = isRight;
    }

    public void setPaperId( String paperId ) {

        this.paperId = paperId;
    }

}
