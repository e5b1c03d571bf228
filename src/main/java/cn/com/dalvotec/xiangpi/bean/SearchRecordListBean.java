/*
 * Wraps the search record response: the success flag under "a", a message under "b" and the
 * records under "g", each set by Gson.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchRecordListBean {
	
	/**
	 * 是否成功
	 */
	@SerializedName( value = "a")
	private boolean isSuccess;
	/**
	 * 返回消息
	 */
	@SerializedName( value = "b")
	private String message;
	/**
	 * 搜题记录列表
	 */
	@SerializedName( value = "g")
	private List<SearchRecordBean> list;

	/**
	 * Null rather than empty when "g" is absent, so guard before iterating.
	 */
	public List<SearchRecordBean> getList() {
		return list;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setList(List<SearchRecordBean> list) {
		this.list = list;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
