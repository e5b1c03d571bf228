/*
 * Records a question index together with whether it was answered right; both are required by the
 * only constructor and can be changed later through the setters.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class TestRecordBean implements Serializable {
	private int index;
	private boolean isRight; // 是否做对

	public TestRecordBean(int index, boolean isRight) {
		this.index = index;
		this.isRight = isRight;
	}

	public int getIndex() {
		return index;
	}

	public boolean isRight() {
		return isRight;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}
}
