/*
 * A group of videos: an id, a description and a list of VideoInfoBean entries under keys a, b and
 * c.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoGroupBean {

    @SerializedName( value = "b" )
    private String           desc;
    @SerializedName( value = "a" )
    private String           groupId;

    /**
     * The list is package-private and stays null when key c is missing, so code that iterates it
     * needs a null check. The setter stores the caller's list without copying it.
     */
    @SerializedName( value = "c" )
    List< VideoInfoBean >    videoInfoList;

    public String getDesc() {

        return desc;
    }

    public String getGroupId() {

        return groupId;
    }

    public List< VideoInfoBean > getVideoInfoList() {

        return videoInfoList;
    }

    public void setDesc( String desc ) {

        this.desc = desc;
    }

    public void setGroupId( String groupId ) {

        this.groupId = groupId;
    }

    public void setVideoInfoList( List< VideoInfoBean > videoInfoList ) {

        this.videoInfoList = videoInfoList;
    }

}
