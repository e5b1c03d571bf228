/*
 * One test record that Gson decodes from keys a through l, holding answer and explanation text,
 * level and subject codes, and two practice counters. Each field is read independently and each
 * getter returns it unchanged.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class ErrorTestBean {

    /**
     * answer (key k) and explain (key l) are kept as given and are null when their keys are
     * missing.
     */
    @SerializedName("k")
    private String answer;
    @SerializedName("e")
    private int eduLevel;
    @SerializedName("l")
    private String explain;
    /**
     * id here is a string from key a, while userId (key b) is an int. The record id and the user
     * id therefore differ in type and cannot be swapped without conversion.
     */
    @SerializedName("a")
    private String id;
    @SerializedName("d")
    private String internalType;
    @SerializedName("j")
    private String modifyTime;
    @SerializedName("f")
    private int subject;
    @SerializedName("c")
    private String testId;
    @SerializedName("g")
    private String testTitle;
    /**
     * trainCorrectCount (key i) and trainCount (key h) are separate ints. Nothing here keeps the
     * correct count at or below the total. A ratio built from them, for example 3 / 4 = 0.75, must
     * guard against a trainCount of 0 left by a missing key h.
     */
    @SerializedName("i")
    private int trainCorrectCount;
    @SerializedName("h")
    private int trainCount;
    @SerializedName("b")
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
