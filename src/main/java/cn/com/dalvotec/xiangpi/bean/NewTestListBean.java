/*
 * Wraps a list response: the success flag under "a", a message under "b" and the paper entries
 * under "g", each read by Gson.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewTestListBean {
	@SerializedName( value = "a")
	private boolean isSuccess;
	@SerializedName( value = "b")
	private String message;
	/**
	 * Null rather than empty when "g" is absent, so callers must guard before iterating.
	 */
	@SerializedName( value = "g")
	private List<NewTestBean> newTestBeanList;

	public String getMessage() {
		return message;
	}

	public List<NewTestBean> getNewTestBeanList() {
		return newTestBeanList;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNewTestBeanList(List<NewTestBean> newTestBeanList) {
		this.newTestBeanList = newTestBeanList;
	}
	
}
