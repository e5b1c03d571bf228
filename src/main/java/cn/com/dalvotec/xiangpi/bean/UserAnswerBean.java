/*
 * Carries a list of answers together with client, chapter, type and hw identifiers, with each
 * field bound to a one-letter JSON key for Gson. Because the class is Serializable, a whole
 * instance can also go through Java object serialization.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserAnswerBean implements Serializable {

    /**
     * The setter stores the caller's list by reference, so later changes to that list show up
     * here. For Java serialization to succeed, every element must itself be serializable, or
     * writing fails with NotSerializableException.
     */
    @SerializedName( value = "b" )
    private List< BaseAnswerBean > answerList;

    @SerializedName( value = "c" )
    private int                    chapterId;

    @SerializedName( value = "a" )
    private String                 clientId;

    @SerializedName( value = "e" )
    private String                 hwId;

    @SerializedName( value = "d" )
    private int                    type;

    public List< BaseAnswerBean > getAnswerList() {

        return this.answerList;
    }

    public int getChapterId() {

        return this.chapterId;
    }

    public String getClientId() {

        return this.clientId;
    }

    public String getHwId() {

        return this.hwId;
    }

    public int getType() {

        return this.type;
    }

    public void setAnswerList( List< BaseAnswerBean > answerList ) {

        this.answerList = answerList;
    }

    public void setChapterId( int chapterId ) {

        this.chapterId = chapterId;
    }

    public void setClientId( String clientId ) {

        this.clientId = clientId;
    }

    public void setHwId( String hwId ) {

        this.hwId = hwId;
    }

    public void setType( int type ) {

        this.type = type;
    }

}
