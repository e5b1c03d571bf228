/*
 * Reply that Gson fills with a success flag (key a), a result code (key b), a message (key c),
 * description text (key g) and DBean entries (key d). Each DBean holds a subject string and two
 * float values, last and next.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamJBLBean {
    /**
     * The accessors getdList and setdList keep the lower-case d of the field name dList. Gson maps
     * the field by key d regardless of the accessor names.
     */
    @SerializedName("d")
    private List<DBean> dList;
    @SerializedName("g")
    private String descText;
    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("c")
    private String message;
    @SerializedName("b")
    private int resultCode;

    public String getDescText() {
        return descText;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<DBean> getdList() {
        return dList;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDescText(String descText) {
        this.descText = descText;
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

    public void setdList(List<DBean> dList) {
        this.dList = dList;
    }

    /**
     * Static, so Gson can build each entry on its own without an outer instance.
     */
    public static class DBean {
        /**
         * last (key b) and next (key c) are independent floats. A difference such as 82.5 - 78 =
         * 4.5 is left to callers, and a missing key makes either value 0.
         */
        @SerializedName("b")
        private float last;
        @SerializedName("c")
        private float next;
        @SerializedName("a")
        private String subject;

        public float getLast() {
            return last;
        }

        public float getNext() {
            return next;
        }

        public String getSubject() {
            return subject;
        }

        public void setLast(float last) {
            this.last = last;
        }

        public void setNext(float next) {
            this.next = next;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
