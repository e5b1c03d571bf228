/*
 * Per-subject counts: a success flag, a message and a list of GEntity items, each pairing a
 * subject number with a count.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkCountBean {

    /**
     * Each entry maps key a to subject and key b to count. Both default to 0 when their key is
     * missing, so an absent count reads as zero.
     */
    public static class GEntity {

        @SerializedName( value = "b" )
        private int count;

        @SerializedName( value = "a" )
        private int subject;

        public int getCount() {

            return count;
        }

        public int getSubject() {

            return subject;
        }

        public void setCount( int count ) {

            this.count = count;
        }

        public void setSubject( int subject ) {

            this.subject = subject;
        }
    }

    @SerializedName( value = "a" )
    private boolean           isSuccess;

    /**
     * The list uses key g, as in WorkListBean and VersionListBean. Any list key present in the
     * JSON other than g is ignored.
     */
    @SerializedName( value = "g" )
    private List< GEntity >   list;

    @SerializedName( value = "b" )
    private String            message;

    public List< GEntity > getList() {

        return list;
    }

    public String getMessage() {

        return message;
    }

    public boolean isSuccess() {

        return isSuccess;
    }

    public void setIsSuccess( boolean isSuccess ) {

        this.isSuccess = isSuccess;
    }

    public void setList( List< GEntity > list ) {

        this.list = list;
    }

    public void setMessage( String message ) {

        this.message = message;
    }

}
