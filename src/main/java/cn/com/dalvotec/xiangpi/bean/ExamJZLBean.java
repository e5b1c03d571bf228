package cn.com.dalvotec.xiangpi.bean;

import com.a.a.a.c;

import java.util.List;

public class ExamJZLBean {
    @c(a = "g")
    private String descText;
    @c(a = "a")
    private boolean isSuccess;
    @c(a = "d")
    private List<DBean> jzlInfo;
    @c(a = "c")
    private String message;
    @c(a = "b")
    private int resultCode;

    public String getDescText() {
        return descText;
    }

    public List<DBean> getJzlInfo() {
        return jzlInfo;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setJzlInfo(List<DBean> jzlInfo) {
        this.jzlInfo = jzlInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Ranks and head counts are ints set independently. Nothing here keeps gradeRank within 1 to
     * gradePersonNum.
     */
    public static class DBean {
        @c(a = "c")
        private String examTime;
        @c(a = "b")
        private int gradePersonNum;
        @c(a = "a")
        private int gradeRank;
        /**
         * value is an int, unlike the float scores in the sibling DBean classes, so fractional
         * values do not fit.
         */
        @c(a = "d")
        private int value;

        public String getExamTime() {
            return examTime;
        }

        public int getGradePersonNum() {
            return gradePersonNum;
        }

        public int getGradeRank() {
            return gradeRank;
        }

        public int getValue() {
            return value;
        }

        /**
         * examTime is stored as text and never parsed here.
         */
        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public void setGradePersonNum(int gradePersonNum) {
            this.gradePersonNum = gradePersonNum;
        }

        public void setGradeRank(int gradeRank) {
            this.gradeRank = gradeRank;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
