/*
 * collection is the only mutable value, so a screen can flip an episode's collection state in
 * place while the other values stay read-only.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * One episode of a video group, with the user's collection state.
 */
public class VideoGroupInfoBean {

    private String id;

    private String title;

    private String url;

    private boolean collection;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }
}
