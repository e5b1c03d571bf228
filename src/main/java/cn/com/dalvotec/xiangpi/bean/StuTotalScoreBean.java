/*
 * Holds the combined result of an exam group together with its per-subject results, as Gson reads
 * it from a JSON object keyed by single letters. Keys a through n carry the same statistics as in
 * StuSubjectScoreBean, key o nests the list of those per-subject objects, and the remaining keys
 * add full-score figures and display texts. Implementing Serializable lets the whole object, list
 * included, pass through Java serialization, which also needs each element and the list
 * implementation to be serializable.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 总成绩bean
 */
public class StuTotalScoreBean implements Serializable{
    /**
     * Comes from key a, the same key StuSubjectScoreBean uses for examId, so both levels share one
     * key layout for their identifiers.
     */
    @SerializedName("a")
    private int examGroupId;
    @SerializedName("b")
    private String examGroupName;
    @SerializedName("c")
    private String scoreDegree;
    /**
     * A missing key leaves this float at 0, the same value a genuine zero score would have.
     */
    @SerializedName("d")
    private float score;
    @SerializedName("e")
    private float classAvgScore;
    @SerializedName("f")
    private float gradeAvgScore;
    @SerializedName("g")
    private float classMaxScore;
    @SerializedName("h")
    private float gradeMaxScore;
    @SerializedName("i")
    private int classRanking;
    @SerializedName("j")
    private int gradeRanking;
    @SerializedName("k")
    private int classCount;
    @SerializedName("l")
    private int gradeCount;
    @SerializedName("m")
    private float classBeatRate;
    @SerializedName("n")
    private float gradeBeatRate;
    /**
     * Key o holds a JSON array here, whereas in StuSubjectScoreBean key o is the subject name
     * string; Gson builds each element as a StuSubjectScoreBean, and the field stays null when the
     * key is absent.
     */
    @SerializedName("o")
    private List<StuSubjectScoreBean> subjectScoreList;
    @SerializedName("p")
    private float fullScore;
    /**
     * Stored as received; no method here computes it from score and fullScore.
     */
    @SerializedName("q")
    private float fullScoreRate;
    /**
     * Key r is examSummaryText here but subjectTextDesc in StuSubjectScoreBean; keys t and u are
     * not read by this class.
     */
    @SerializedName("r")
    private String examSummaryText;
    @SerializedName("s")
    private String examScoreText;
    /**
     * jblText and pjfText come from keys v and w and, like the other text fields, stay null when
     * their key is absent.
     */
    @SerializedName("v")
    private String jblText;
    @SerializedName("w")
    private String pjfText;

    public float getClassAvgScore() {
        return classAvgScore;
    }

    public float getClassBeatRate() {
        return classBeatRate;
    }

    public int getClassCount() {
        return classCount;
    }

    public float getClassMaxScore() {
        return classMaxScore;
    }

    public int getClassRanking() {
        return classRanking;
    }

    public int getExamGroupId() {
        return examGroupId;
    }

    public String getExamGroupName() {
        return examGroupName;
    }

    public String getExamScoreText() {
        return examScoreText;
    }

    public String getExamSummaryText() {
        return examSummaryText;
    }

    public float getFullScore() {
        return fullScore;
    }

    public float getFullScoreRate() {
        return fullScoreRate;
    }

    public float getGradeAvgScore() {
        return gradeAvgScore;
    }

    public float getGradeBeatRate() {
        return gradeBeatRate;
    }

    public int getGradeCount() {
        return gradeCount;
    }

    public float getGradeMaxScore() {
        return gradeMaxScore;
    }

    public int getGradeRanking() {
        return gradeRanking;
    }

    public String getJblText() {
        return jblText;
    }

    public String getPjfText() {
        return pjfText;
    }

    public float getScore() {
        return score;
    }

    public String getScoreDegree() {
        return scoreDegree;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this bean.
     */
    public List<StuSubjectScoreBean> getSubjectScoreList() {
        return subjectScoreList;
    }

    public void setClassAvgScore(float classAvgScore) {
        this.classAvgScore = classAvgScore;
    }

    public void setClassBeatRate(float classBeatRate) {
        this.classBeatRate = classBeatRate;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public void setClassMaxScore(float classMaxScore) {
        this.classMaxScore = classMaxScore;
    }

    public void setClassRanking(int classRanking) {
        this.classRanking = classRanking;
    }

    public void setExamGroupId(int examGroupId) {
        this.examGroupId = examGroupId;
    }

    public void setExamGroupName(String examGroupName) {
        this.examGroupName = examGroupName;
    }

    public void setExamScoreText(String examScoreText) {
        this.examScoreText = examScoreText;
    }

    public void setExamSummaryText(String examSummaryText) {
        this.examSummaryText = examSummaryText;
    }

    public void setFullScore(float fullScore) {
        this.fullScore = fullScore;
    }

    public void setFullScoreRate(float fullScoreRate) {
        this.fullScoreRate = fullScoreRate;
    }

    public void setGradeAvgScore(float gradeAvgScore) {
        this.gradeAvgScore = gradeAvgScore;
    }

    public void setGradeBeatRate(float gradeBeatRate) {
        this.gradeBeatRate = gradeBeatRate;
    }

    public void setGradeCount(int gradeCount) {
        this.gradeCount = gradeCount;
    }

    public void setGradeMaxScore(float gradeMaxScore) {
        this.gradeMaxScore = gradeMaxScore;
    }

    public void setGradeRanking(int gradeRanking) {
        this.gradeRanking = gradeRanking;
    }

    public void setJblText(String jblText) {
        this.jblText = jblText;
    }

    public void setPjfText(String pjfText) {
        this.pjfText = pjfText;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreDegree(String scoreDegree) {
        this.scoreDegree = scoreDegree;
    }

    public void setSubjectScoreList(List<StuSubjectScoreBean> subjectScoreList) {
        this.subjectScoreList = subjectScoreList;
    }
}
