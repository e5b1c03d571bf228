/*
 * Maps a book response from JSON: key a is the success flag, b a message, c an image URL, d a
 * total count and e a list of CatalogBean entries.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookBean {


    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("b")
    private String message;
    @SerializedName("c")
    private String imgUrl;
    /**
     * Read from key d separately from the list, so it need not equal catalogList.size(); a missing
     * key leaves 0.
     */
    @SerializedName("d")
    private int total;

    /**
     * Null when key e is missing from the JSON.
     */
    @SerializedName("e")
    private List<CatalogBean> catalogList;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CatalogBean> getCatalogList() {
        return catalogList;
    }

    public void setCatalogList(List<CatalogBean> catalogList) {
        this.catalogList = catalogList;
    }
}
