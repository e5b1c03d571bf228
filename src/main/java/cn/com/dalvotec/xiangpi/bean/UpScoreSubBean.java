/*
 * Every value is text, subjectId included, so compare it with equals or parse it before any
 * numeric use.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * One subject of the score-raising system. The id comes as text.
 */
public class UpScoreSubBean {

    private String subjectId;

    private String subjectCode;

    private String name;

    public String getName() {
        return name;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectId() {
        return subjectId;
    }
}
