/*
 * Tracks one picture shown in the UI: its address, whether that address is local or remote, its
 * upload state and the View that displays it.
 */
package cn.com.dalvotec.xiangpi.bean;

import android.view.View;

import java.io.Serializable;

/**
 * Description:图片的显示，因此还应该有view，这里是关于界面显示的bean <br>
 */

public class ImageBean implements Serializable {

    private String picUrl;//本地图片 服务器图片地址

    private int urlType; //图片的类型，本地还是服务器

    private int picState; //图片的状态

    /**
     * An Android View is not Serializable, so this field is marked transient. After
     * deserialization, view is null until setView is called again.
     */
    private transient View view; //该图片对应的显示view

    private boolean isAdd;

    /**
     * A new ImageBean has picState 0, which equals STATE_FINISH. Its urlType is also 0, which
     * matches neither URL_TYPE_LOCAL nor URL_TYPE_NET until setUrlType is called.
     */
    public static final int STATE_FINISH = 0;
    public static final int STATE_OPERATION = 1;
    public static final int STATE_UPLOAD_FAIL = 2;

    public static final int URL_TYPE_LOCAL = 1;
    public static final int URL_TYPE_NET = 2;

    public int getPicState() {
        return picState;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getUrlType() {
        return urlType;
    }

    public View getView() {
        return view;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setPicState(int picState) {
        this.picState = picState;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setView(View view) {
        this.view = view;
    }
}
