/*
 * Response holding WorkMonthBean entries under key c, with a success flag under a and a message
 * under b.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkMonthListBean {

    @SerializedName( value = "a" )
    private boolean          isSuccess;

    @SerializedName( value = "c" )
    private List< WorkMonthBean > list;

    @SerializedName( value = "b" )
    private String           message;

    public List< WorkMonthBean > getList() {

        return list;
    }

    public String getMessage() {

        return message;
    }

    public boolean isSuccess() {

        return isSuccess;
    }

    public void setList( List< WorkMonthBean > list ) {

        this.list = list;
    }

    public void setMessage( String message ) {

        this.message = message;
    }

    /**
     * Named setSuccess rather than setIsSuccess as in WorkListBean. Gson binds the isSuccess
     * field, so the name only matters to Java callers.
     */
    public void setSuccess( boolean success ) {

        isSuccess = success;
    }
}
