/*
 * Describes a score-grouping response. The outer object carries status, code, message and an
 * explanatory text under "g", and "d" holds a list of DBean groups. Each DBean pairs an integer
 * scoreLevel with a list of BBean rows, and each BBean carries three integers read from "a", "b"
 * and "c". Gson walks this tree from the top down, creating lists and nested objects only where
 * their keys are present.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName : GroupLevelBean<br>
 * <p>
 * Description : 成绩分档 <br>
 * </p>
 */

public class GroupLevelBean {

        @SerializedName("a")
        private boolean isSuccess;

        @SerializedName("b")
        private int resultCode;

        @SerializedName("c")
        private String message;

        @SerializedName("d")
        private List<DBean> dList;

        /**
         * The outer object maps nothing to "e" or "f". Gson ignores any JSON key that has no
         * matching field.
         */
        @SerializedName("g")
        private String descText;

    public List<DBean> getDList() {
        return dList;
    }

    public String getDescText() {
        return descText;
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

    public void setDList(List<DBean> dList) {
        this.dList = dList;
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

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public static class DBean {
        @SerializedName("a")
        private int scoreLevel;

        /**
         * bList is null when a group has no "b" key, so a loop over getDList() and then getBList()
         * needs a null check at both levels.
         */
        @SerializedName("b")
        private List<BBean> bList;

        public List<BBean> getBList() {
            return bList;
        }

        public int getScoreLevel() {
            return scoreLevel;
        }

        public void setBList(List<BBean> bList) {
            this.bList = bList;
        }

        public void setScoreLevel(int scoreLevel) {
            this.scoreLevel = scoreLevel;
        }

        public static class BBean {
            @SerializedName("a")
            private int personNum;

            @SerializedName("b")
            private int score;

            /**
             * myLevel, like personNum and score, reads 0 when its key is missing.
             */
            @SerializedName("c")
            private int myLevel;


            public int getMyLevel() {
                return myLevel;
            }

            public int getPersonNum() {
                return personNum;
            }

            public int getScore() {
                return score;
            }

            public void setMyLevel(int myLevel) {
                this.myLevel = myLevel;
            }

            public void setPersonNum(int personNum) {
                this.personNum = personNum;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
