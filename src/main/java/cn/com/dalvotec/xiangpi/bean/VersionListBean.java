/*
 * Wraps a list of VersionBean nodes under key g, with a success flag under a and a message under
 * b.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionListBean {

    /**
     * isSuccess and message are public and nodeBeans is package-private, so code in this package
     * can bypass the accessors. Gson binds all three by field regardless of visibility.
     */
    @SerializedName( value = "a" )
    public boolean          isSuccess;

    @SerializedName( value = "b" )
    public String           message;

    @SerializedName( value = "g" )
    List< VersionBean >     nodeBeans;

    public String getMessage() {

        return message;
    }

    public List< VersionBean > getNodeBeans() {

        return nodeBeans;
    }

    public boolean isSuccess() {

        return isSuccess;
    }

    public void setIsSuccess( boolean isSuccess ) {

        this.isSuccess = isSuccess;
    }

    public void setMessage( String message ) {

        this.message = message;
    }

    public void setNodeBeans( List< VersionBean > nodeBeans ) {

        this.nodeBeans = nodeBeans;
    }

}
