package cn.com.dalvotec.xiangpi.bean;

import com.a.a.a.c;

import java.util.List;

public class ExamDSFBean {
    @c(a = "d")
    private List<DBean> dxfInfo;
    @c(a = "a")
    private boolean isSuccess;
    /**
     * The field, getter and setter all keep the spelling "messgae", unlike the "message" used by
     * the sibling response classes.
     */
    @c(a = "c")
    private String messgae;
    @c(a = "b")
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

    /**
     * setSuccess pairs with isSuccess() as the JavaBeans property "success".
     */
    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public static class DBean {
        @c(a = "c")
        private float gainScore;
        @c(a = "a")
        private String testType;
        @c(a = "b")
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
