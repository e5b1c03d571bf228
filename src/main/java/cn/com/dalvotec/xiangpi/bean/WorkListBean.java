/*
 * Response holding a list of WorkInfoBean summaries under key g, with a success flag under a and a
 * message under b.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkListBean {

    @SerializedName( value = "a" )
    private boolean             isSuccess;

    /**
     * Null when key g is missing, which differs from the empty list produced when the key holds
     * [].
     */
    @SerializedName( value = "g" )
    private List< WorkInfoBean > list;

    @SerializedName( value = "b" )
    private String              message;

    public List< WorkInfoBean > getList() {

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

    public void setList( List< WorkInfoBean > list ) {

        this.list = list;
    }

    public void setMessage( String message ) {

        this.message = message;
    }

}
