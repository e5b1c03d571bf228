/*
 * Holds a pushed notification: an int type under "a", a nested PushMessageBean under "b" and an
 * int under "c", with Gson mapping each key straight to its field and leaving 0 or null for
 * missing keys.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class NewWorkPushBean {
	
	@SerializedName( value = "c")
	private int c;
	/**
	 * 消息
	 */
	@SerializedName( value = "b")
	private PushMessageBean messageBean;
	/**
	 * 推送类型
	 */
	@SerializedName( value = "a")
	private int pushType;

	public int getC() {
		return c;
	}

	public PushMessageBean getMessageBean() {
		return messageBean;
	}

	public int getPushType() {
		return pushType;
	}

	public void setC(int c) {
		this.c = c;
	}

	public void setMessageBean(PushMessageBean messageBean) {
		this.messageBean = messageBean;
	}

	public void setPushType(int pushType) {
		this.pushType = pushType;
	}
	
	
}
