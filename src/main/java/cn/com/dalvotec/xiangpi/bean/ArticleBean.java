/*
 * Carries one article's display data and has no setters. Fields never filled keep Java's defaults:
 * null strings, readCount 0, and top and isNew false.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.util.List;

/**
 * One discovery article with its recommended articles.
 */
public class ArticleBean {

    private String title;

    private String typeName;

    private String createTime;

    private int readCount;

    private String content;

    private String imgUrl;

    private String shareUrl;

    private boolean top;

    private boolean isNew;

    /**
     * Null when not filled, so callers check it before iterating.
     */
    private List<DiscoveryBean> recommendList;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public List<DiscoveryBean> getRecommendList() {
        return recommendList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isTop() {
        return top;
    }
}
