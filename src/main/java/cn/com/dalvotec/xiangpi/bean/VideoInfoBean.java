/*
 * One video entry, with id, title, video address and a collection flag bound to keys a to d.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class VideoInfoBean {

    /**
     * The flag is false whenever key d is absent. Its setter is setCollection rather than
     * setIsCollection. Because Gson sets the field directly, that naming does not affect parsing.
     */
    @SerializedName( value = "d" )
    private boolean isCollection;

    @SerializedName( value = "b" )
    private String  title;

    @SerializedName( value = "a" )
    private String  videoId;

    @SerializedName( value = "c" )
    private String  videoUrl;

    public String getTitle() {

        return title;
    }

    public String getVideoId() {

        return videoId;
    }

    public String getVideoUrl() {

        return videoUrl;
    }

    public boolean isCollection() {

        return isCollection;
    }

    public void setCollection( boolean isCollection ) {

        this.isCollection = isCollection;
    }

    public void setTitle( String title ) {

        this.title = title;
    }

    public void setVideoId( String videoId ) {

        this.videoId = videoId;
    }

    public void setVideoUrl( String videoUrl ) {

        this.videoUrl = videoUrl;
    }

}
