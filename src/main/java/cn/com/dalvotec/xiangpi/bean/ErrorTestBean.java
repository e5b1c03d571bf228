package cn.com.dalvotec.xiangpi.bean;

import com.a.a.a.c;

/**
 * The identifiers differ in type: id and testId are strings while userId is an int, so they cannot
 * be compared or swapped without conversion.
 */
public class ErrorTestBean {

    @c(a = "k")
    private String answer;
    @c(a = "e")
    private int eduLevel;
    @c(a = "l")
    private String explain;
    @c(a = "a")
    private String id;
    @c(a = "d")
    private String internalType;
    /**
     * modifyTime is kept as text and never parsed here, so its format is whatever the caller set.
     */
    @c(a = "j")
    private String modifyTime;
    @c(a = "f")
    private int subject;
    @c(a = "c")
    private String testId;
    @c(a = "g")
    private String testTitle;
    /**
     * The two training counters are set independently. Nothing here keeps trainCorrectCount at or
     * below trainCount.
     */
    @c(a = "i")
    private int trainCorrectCount;
    @c(a = "h")
    private int trainCount;
    @c(a = "b")
    private int userId;

    public String getAnswer() {
        return answer;
    }

    public int getEduLevel() {
        return eduLevel;
    }

    public String getExplain() {
        return explain;
    }

    public String getId() {
        return id;
    }

    public String getInternalType() {
        return internalType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getSubject() {
        return subject;
    }

    public String getTestId() {
        return testId;
    }

    public String getTestTitle() {
        return testTitle;
    }

    public int getTrainCorrectCount() {
        return trainCorrectCount;
    }

    public int getTrainCount() {
        return trainCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setEduLevel(int eduLevel) {
        this.eduLevel = eduLevel;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalType(String internalType) {
        this.internalType = internalType;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTestTitle(String testTitle) {
        this.testTitle = testTitle;
    }

    public void setTrainCorrectCount(int trainCorrectCount) {
        this.trainCorrectCount = trainCorrectCount;
    }

    public void setTrainCount(int trainCount) {
        this.trainCount = trainCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
