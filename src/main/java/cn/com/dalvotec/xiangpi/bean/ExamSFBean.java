/*
 * A nested payload rather than a whole reply: three floats under keys a, b and c, plus DBean
 * entries under key d. It is decoded as the sfBean field of ExamSFListBean. Each DBean compares
 * myScore with gradeScore for one testNum string.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamSFBean {

    @SerializedName("c")
    private float difficult;
    @SerializedName("b")
    private float medium;
    @SerializedName("d")
    private List<DBean> sfInfo;
    @SerializedName("a")
    private float simple;

    public float getDifficult() {
        return difficult;
    }

    public float getMedium() {
        return medium;
    }

    public List<DBean> getSfInfo() {
        return sfInfo;
    }

    public float getSimple() {
        return simple;
    }

    public void setDifficult(float difficult) {
        this.difficult = difficult;
    }

    public void setMedium(float medium) {
        this.medium = medium;
    }

    public void setSfInfo(List<DBean> sfInfo) {
        this.sfInfo = sfInfo;
    }

    public void setSimple(float simple) {
        this.simple = simple;
    }

    /**
     * Static, so Gson can build entries on their own.
     */
    public static class DBean {
        @SerializedName("c")
        private float gradeScore;
        /**
         * myScore (key b) and gradeScore (key c) are floats, so the gap between them, for example
         * 7.5 - 6.0 = 1.5, is left to callers.
         */
        @SerializedName("b")
        private float myScore;
        /**
         * testNum is a string, so ordering by it is text order: "10" sorts before "9".
         */
        @SerializedName("a")
        private String testNum;

        public float getGradeScore() {
            return gradeScore;
        }

        public float getMyScore() {
            return myScore;
        }

        public String getTestNum() {
            return testNum;
        }

        public void setGradeScore(float gradeScore) {
            this.gradeScore = gradeScore;
        }

        public void setMyScore(float myScore) {
            this.myScore = myScore;
        }

        public void setTestNum(String testNum) {
            this.testNum = testNum;
        }
    }
}
