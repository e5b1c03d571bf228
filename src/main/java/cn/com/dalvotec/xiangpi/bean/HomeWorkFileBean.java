/*
 * Describes one uploaded homework file from the JSON keys "id", "path" and "thumb". It implements
 * Serializable, and since its fields are only Strings, Java serialization can write it whole.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ClassName : HomeWorkFileBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class HomeWorkFileBean implements Serializable {

    /**
     * The JSON key "id" lands in objId, so code reading the id must call getObjId.
     */
    @SerializedName("id")
    private String objId;

    @SerializedName("path")
    private String path;

    @SerializedName("thumb")

    private String thumb;

    public String getObjId() {
        return objId;
    }

    public String getPath() {
        return path;
    }

    public String getThumb() {
        return thumb;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
