/*
 * One feed entry that Gson decodes from keys a through l, holding text, image addresses, counters
 * and two flags as plain fields. Nothing is computed: each getter returns the field as decoded or
 * as last set.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class DiscoveryBean {

    @SerializedName("f")
    private String content;
    @SerializedName("e")
    private String createTime;
    /**
     * id (key a) and typeId (key c) are ints, while typeName (key d) is a separate string. Nothing
     * here keeps typeId and typeName consistent with each other.
     */
    @SerializedName("a")
    private int id;
    @SerializedName("g")
    private String imgUrl;
    /**
     * The boolean getters are named isIsNew and isIsTop because the fields themselves start with
     * "is". Gson reads and writes the fields directly, so these accessor names do not affect keys
     * k and l.
     */
    @SerializedName("k")
    private boolean isNew;
    @SerializedName("l")
    private boolean isTop;
    /**
     * readCount is an int from key h. Gson rejects a fractional or out-of-range value here rather
     * than rounding it, and a missing key leaves 0.
     */
    @SerializedName("h")
    private int readCount;
    @SerializedName("b")
    private String title;
    @SerializedName("j")
    private String topImg;
    @SerializedName("c")
    private int typeId;
    @SerializedName("d")
    private String typeName;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTopImg() {
        return topImg;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
