/*
 * Maps one area record from JSON keys a to e onto an id, a parent id, a name, a code and a
 * has-children flag.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class AreaBean {

    @SerializedName("a")
    private int areaId;
    @SerializedName("b")
    private int parentId;
    @SerializedName("c")
    private String areaName;
    /**
     * Kept as a String, separate from the int areaId, so the code is stored exactly as it was
     * sent.
     */
    @SerializedName("d")
    private String areaCode;
    @SerializedName("e")
    private boolean isHaveChild;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public boolean isHaveChild() {
        return isHaveChild;
    }

    /**
     * Named setIsHaveChild while the getter is isHaveChild; a flag missing from the JSON stays
     * false.
     */
    public void setIsHaveChild(boolean haveChild) {
        isHaveChild = haveChild;
    }
}
