/*
 * Fixed once built: six ints set by the constructor in the order eduLevel, subjectId, objId,
 * answeredCount, okCount, type. Because all six are ints, swapping two arguments still compiles
 * without any warning.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * Request body of submitTestReport, sent as JSON. objId is the chapter, knowledge point or course
 * id (0 for a paper); type is 1 chapter, 2 knowledge point, 3 paper, 5 course.
 */
public class ReportRequestBean {

    private int eduLevel;

    private int subjectId;

    private int objId;

    private int answeredCount;

    private int okCount;

    private int type;

    public ReportRequestBean(int eduLevel, int subjectId, int objId, int answeredCount, int okCount, int type) {
        this.eduLevel = eduLevel;
        this.subjectId = subjectId;
        this.objId = objId;
        this.answeredCount = answeredCount;
        this.okCount = okCount;
        this.type = type;
    }
}
