/*
 * Adds one VideoGroupBean to BaseBean; getVideoGroup returns null when no group was filled.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * Result of getVideoList: one video group.
 */
public class VideoListBean extends BaseBean {

    private VideoGroupBean videoGroup;

    public VideoGroupBean getVideoGroup() {
        return videoGroup;
    }
}
