package cn.com.dalvotec.xiangpi.bean;

import com.a.a.a.c;

import java.util.List;

public class CollectionListBean {

    @c(a = "a")
    private boolean isSuccess;
    @c(a = "b")
    private String message;
    @c(a = "g")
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

    /**
     * Under JavaBeans naming, isSuccess() and setIsSuccess() form two separate properties,
     * "success" and "isSuccess", so introspection tools will not pair them.
     */
    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
