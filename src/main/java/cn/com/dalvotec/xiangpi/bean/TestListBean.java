/*
 * Wraps a list response of TestBean items: Gson fills the success flag, message and list from keys
 * a, b and c. The list stays null when key c is absent.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestListBean {
	@SerializedName("a")
	private boolean isSucceed; // 是否成功
	@SerializedName("b")
	private String message; // 接口备注信息
	@SerializedName("c")
	private List<TestBean> testBeans; // 试题list
	
	public String getMessage() {
		return message;
	}

	public List<TestBean> getTestBeans() {
		return testBeans;
	}

	public boolean isSucceed() {
		return isSucceed;
	}

	public void setIsSucceed(boolean isSucceed) {
		this.isSucceed = isSucceed;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTestBeans(List<TestBean> testBeans) {
		this.testBeans = testBeans;
	}
}
