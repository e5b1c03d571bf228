/*
 * Wraps a school list response: the success flag under "a", a message under "b" and the schools
 * under "g", filled by Gson.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolListBean{
	
	/**
	 * 是否成功
	 */
	@SerializedName(value = "a")
	private boolean isSuccess;
	/**
	 * 返回消息
	 */
	@SerializedName(value = "b")
	private String message;
	/**
	 * 学校信息列表
	 */
	@SerializedName(value = "g")
	private List<SchoolBean> list;

	/**
	 * Null rather than empty when "g" is absent, so guard before iterating.
	 */
	public List<SchoolBean> getList() {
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

	public void setList(List<SchoolBean> list) {
		this.list = list;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
}
