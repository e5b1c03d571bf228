/*
 * Pairs an object id string from key a with an int isRight from key b, stored as a number rather
 * than a boolean.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class TestIdBean {
	@SerializedName("a")
	private String objectId;
	@SerializedName("b")
	private int isRight;

	public int getIsRight() {
		return isRight;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setIsRight(int isRight) {
		this.isRight = isRight;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
}
