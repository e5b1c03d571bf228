/*
 * Reply that Gson fills with a success flag (key a), a result code (key b), a message (key c),
 * description text (key g) and DBean entries under key d. Each entry holds a time string and three
 * ints.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamJZLBean {
    @SerializedName("g")
    private String descText;
    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("d")
    private List<DBean> jzlInfo;
    @SerializedName("c")
    private String message;
    @SerializedName("b")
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
     * Static, so Gson can create entries without an ExamJZLBean instance.
     */
    public static class DBean {
        /**
         * examTime is kept as the string from key c and is never parsed here. Sorting entries by
         * it uses text order unless a caller parses it first.
         */
        @SerializedName("c")
        private String examTime;
        /**
         * gradePersonNum (key b) and gradeRank (key a) are separate ints, so a position such as 12
         * of 300 is carried as two numbers. Nothing here checks that the rank lies between 1 and
         * gradePersonNum.
         */
        @SerializedName("b")
        private int gradePersonNum;
        @SerializedName("a")
        private int gradeRank;
        /**
         * value is an int from key d. Gson rejects a fractional JSON number here instead of
         * rounding it.
         */
        @SerializedName("d")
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
