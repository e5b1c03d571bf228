/*
 * Reply that Gson fills with a success flag from key a, a result code from key b, a message from
 * key c and DBean entries from key d. Each DBean pairs a gained score with a total score for one
 * type string.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamDSFBean {
    @SerializedName("d")
    private List<DBean> dxfInfo;
    @SerializedName("a")
    private boolean isSuccess;
    /**
     * The field and its accessors are spelled messgae. The JSON key c applies whatever the field
     * is called.
     */
    @SerializedName("c")
    private String messgae;
    @SerializedName("b")
    private int resultCode;

    public List<DBean> getDxfInfo() {
        return dxfInfo;
    }

    public String getMessgae() {
        return messgae;
    }

    public int getResultCode() {
        return resultCode;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDxfInfo(List<DBean> dxfInfo) {
        this.dxfInfo = dxfInfo;
    }

    public void setMessgae(String messgae) {
        this.messgae = messgae;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Because DBean is static, Gson can create it without an enclosing ExamDSFBean instance.
     */
    public static class DBean {
        /**
         * gainScore and totalScore are floats. A share such as 45 / 60 = 0.75 becomes NaN or
         * infinity when totalScore is left at 0 by a missing key b.
         */
        @SerializedName("c")
        private float gainScore;
        @SerializedName("a")
        private String testType;
        @SerializedName("b")
        private float totalScore;

        public float getGainScore() {
            return gainScore;
        }

        public String getTestType() {
            return testType;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public void setGainScore(float gainScore) {
            this.gainScore = gainScore;
        }

        public void setTestType(String testType) {
            this.testType = testType;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }
    }
}
