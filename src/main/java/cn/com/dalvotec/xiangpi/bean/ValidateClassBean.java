/*
 * Result of a class check: a success flag under key a, a message under b and a nested
 * ValidateClassInfoBean under c, all bound through Gson. When the c object is absent,
 * getClassInfoBean returns null, so reading class details needs both the success flag and a null
 * check.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class ValidateClassBean {

    @SerializedName( value = "c" )
    private ValidateClassInfoBean classInfoBean;

    @SerializedName( value = "a" )
    private boolean               isSuccess;

    @SerializedName( value = "b" )
    private String                message;

    public ValidateClassInfoBean getClassInfoBean() {

        return classInfoBean;
    }

    public String getMessage() {

        return message;
    }

    public boolean isSuccess() {

        return isSuccess;
    }

    public void setClassInfoBean( ValidateClassInfoBean classInfoBean ) {

        this.classInfoBean = classInfoBean;
    }

    public void setIsSuccess( boolean isSuccess ) {

        this.isSuccess = isSuccess;
    }

    public void setMessage( String message ) {

        this.message = message;
    }

}
