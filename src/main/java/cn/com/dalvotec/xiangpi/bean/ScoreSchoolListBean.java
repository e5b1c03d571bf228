/*
 * Wraps a school list response with a success flag under "a", an int status under "b", a message
 * under "c" and the schools under "d". SchoolListBean uses "b" for its message and "g" for its
 * list, so the two classes cannot be swapped when parsing.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreSchoolListBean {

	/**
	 * 是否成功
	 */
	@SerializedName(value = "a")
	private boolean isSuccess;

	/**
	 * 消息
	 */
	@SerializedName(value = "c")
	private String message;
	/**
	 * 学校信息
	 */
	@SerializedName(value = "d")
	private List<SchoolBean> schoolList;
	/**
	 * 状态
	 */
	@SerializedName(value = "b")
	private int status;

	public String getMessage() {
		return message;
	}

	public List<SchoolBean> getSchoolList() {
		return schoolList;
	}

	public int getStatus() {
		return status;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSchoolList(List<SchoolBean> schoolList) {
		this.schoolList = schoolList;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

}
