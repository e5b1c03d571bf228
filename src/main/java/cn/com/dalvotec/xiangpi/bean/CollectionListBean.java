/*
 * Wraps a list reply: Gson reads a success flag from key a, a message from key b and
 * CollectionBean items from key g. When key g is absent the list getter returns null, not an empty
 * list.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionListBean {

    @SerializedName("a")
    private boolean isSuccess;
    @SerializedName("b")
    private String message;
    @SerializedName("g")
    private List<CollectionBean> collectionBeanList;

    public List<CollectionBean> getCollectionBeanList() {
        return collectionBeanList;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setCollectionBeanList(List<CollectionBean> collectionBeanList) {
        this.collectionBeanList = collectionBeanList;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
