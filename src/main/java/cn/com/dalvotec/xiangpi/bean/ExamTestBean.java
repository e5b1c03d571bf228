/*
 * One exam question record that Gson decodes from keys a through r, holding scores, answers, image
 * data and several int flags. It implements Serializable, so a record with all its field values
 * can go through Java serialization. The getters and setters only read and replace field values.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamTestBean implements Serializable{

    /**
     * answer (key k) and rightAnswer (key l) are stored as given. Nothing here compares them, so
     * any check of one against the other is done by callers, and either may be null.
     */
    @SerializedName("k")
    private String answer;
    @SerializedName("j")
    private String answerMapUrl;
    /**
     * cutImgNo (key i) and imgCount (key g) are separate ints. Nothing here keeps cutImgNo within
     * imgCount.
     */
    @SerializedName("i")
    private int cutImgNo;
    /**
     * difficultyDegree is a string from key o, not a number, so comparing difficulties means
     * comparing text.
     */
    @SerializedName("o")
    private String difficultyDegree;
    @SerializedName("p")
    private int examId;
    @SerializedName("q")
    private String examName;
    /**
     * fullScore (key b) and score (key c) are floats. A ratio such as 3.5 / 5 = 0.7 becomes NaN or
     * infinity when fullScore stays 0 from a missing key b.
     */
    @SerializedName("b")
    private float fullScore;
    @SerializedName("g")
    private int imgCount;

    /**
     * isObjective (key m) and isWrong (key d) are ints, not booleans. The JSON must send numbers
     * for them, and Gson rejects true or false here.
     */
    @SerializedName("m")
    private int isObjective;
    @SerializedName("d")
    private int isWrong;

    /**
     * itemNo (key n) and questionId (key r) are ints, while questionNo (key a) is a string. The
     * three come from different keys and none is derived from another.
     */
    @SerializedName("n")
    private int itemNo;
    @SerializedName("r")
    private int questionId;

    @SerializedName("a")
    private String questionNo;
    @SerializedName("h")
    private String questionsUrl;
    @SerializedName("l")
    private String rightAnswer;
    @SerializedName("f")
    private int schoolId;
    @SerializedName("c")
    private float score;

    @SerializedName("e")
    private int year;


    public String getAnswer() {
        return answer;
    }

    public String getAnswerMapUrl() {
        return answerMapUrl;
    }

    public int getCutImgNo() {
        return cutImgNo;
    }

    public String getDifficultyDegree() {
        return difficultyDegree;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public float getFullScore() {
        return fullScore;
    }

    public int getImgCount() {
        return imgCount;
    }

    public int getIsObjective() {
        return isObjective;
    }

    public int getIsWrong() {
        return isWrong;
    }

    public int getItemNo() {
        return itemNo;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public String getQuestionsUrl() {
        return questionsUrl;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public float getScore() {
        return score;
    }

    public int getYear() {
        return year;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerMapUrl(String answerMapUrl) {
        this.answerMapUrl = answerMapUrl;
    }

    public void setCutImgNo(int cutImgNo) {
        this.cutImgNo = cutImgNo;
    }

    public void setDifficultyDegree(String difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setFullScore(float fullScore) {
        this.fullScore = fullScore;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public void setIsObjective(int isObjective) {
        this.isObjective = isObjective;
    }

    public void setIsWrong(int isWrong) {
        this.isWrong = isWrong;
    }

    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public void setQuestionsUrl(String questionsUrl) {
        this.questionsUrl = questionsUrl;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
