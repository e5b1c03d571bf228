/*
 * Homework result carrying a success flag and message, a teacher name, a comment string, a list of
 * TestIdBean entries and a nested CEntity that holds two progress values and a rank. Each field
 * except c is bound to a letter key.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkResponseBean {

    /**
     * CEntity maps key d to avgPro, e to myPro and f to postRank. These keys are read inside the
     * nested object, so they do not clash with the outer keys d, e and f of the enclosing class.
     */
    public static class CEntity {

        @SerializedName( value = "d" )
        private double avgPro;
        @SerializedName( value = "e" )
        private double myPro;
        @SerializedName( value = "f" )
        private int    postRank;

        public double getAvgPro() {

            return avgPro;
        }

        public double getMyPro() {

            return myPro;
        }

        public int getPostRank() {

            return postRank;
        }

        public void setAvgPro( double avgPro ) {

            this.avgPro = avgPro;
        }

        public void setMyPro( double myPro ) {

            this.myPro = myPro;
        }

        public void setPostRank( int postRank ) {

            this.postRank = postRank;
        }

    }

    // the field name is the JSON key
    private CEntity      c;

    @SerializedName( value = "f" )
    private String       comment;

    @SerializedName( value = "a" )
    private boolean      isSuccess;

    @SerializedName( value = "b" )
    private String       message;

    @SerializedName( value = "e" )
    private String       teacher;

    /**
     * Null when key d is missing at the outer level, independent of the d key inside CEntity.
     */
    @SerializedName( value = "d" )
    private List< TestIdBean > testIdList;

    /**
     * getC and setC follow the field name. Renaming the field without adding a SerializedName
     * would change the key Gson reads.
     */
    public CEntity getC() {

        return c;
    }

    public String getComment() {

        return comment;
    }

    public String getMessage() {

        return message;
    }

    public String getTeacher() {

        return teacher;
    }

    public List< TestIdBean > getTestIdList() {

        return testIdList;
    }

    public boolean isSuccess() {

        return isSuccess;
    }

    public void setC( CEntity c ) {

        this.c = c;
    }

    public void setComment( String comment ) {

        this.comment = comment;
    }

    public void setIsSuccess( boolean isSuccess ) {

        this.isSuccess = isSuccess;
    }

    public void setMessage( String message ) {

        this.message = message;
    }

    public void setTeacher( String teacher ) {

        this.teacher = teacher;
    }

    public void setTestIdList( List< TestIdBean > testIdList ) {

        this.testIdList = testIdList;
    }

}
