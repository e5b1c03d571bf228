package cn.com.dalvotec.xiangpi.bean;

import com.a.a.a.c;

public class TestIdBean {
	@c(a = "a")
	private String objectId;
	/**
	 * isRight is an int here, while TestRecordBean keeps a boolean.
	 */
	@c(a = "b")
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
