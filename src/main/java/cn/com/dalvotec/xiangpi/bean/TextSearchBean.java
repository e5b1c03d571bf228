/*
 * Wraps a search response: Gson fills the success flag, message, total count and TestBean list
 * from keys a, b, c and g.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextSearchBean {
	@SerializedName("a")
	private boolean isSucceed; // 请求是否成功
	@SerializedName("b")
	private String message;
	@SerializedName("c")
	private int count; // 返回的总数量
	/**
	 * Has no access modifier, so other classes in this package can read it directly; nothing here
	 * ties count to the size of this list.
	 */
	@SerializedName("g")
	List<TestBean> testList; // 试题列表

	public int getCount() {
		return count;
	}

	public String getMessage() {
		return message;
	}

	public List<TestBean> getTestList() {
		return testList;
	}

	public boolean isSucceed() {
		return isSucceed;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIsSucceed(boolean isSucceed) {
		this.isSucceed = isSucceed;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTestList(List<TestBean> testList) {
		this.testList = testList;
	}
}
