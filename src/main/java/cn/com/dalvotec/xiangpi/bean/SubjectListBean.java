/*
 * Wraps a list response: Gson fills a success flag from key a, a message from key b and a list of
 * SubjectBean from key g.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectListBean {
	/**
	 * These fields are public, so callers may read or write them without the accessors.
	 */
	@SerializedName("a")
	public boolean isSucceed;
	@SerializedName("b")
	public String message;
	@SerializedName("g")
	public List<SubjectBean> subjectList;

	public String getMessage() {
		return message;
	}

	public List<SubjectBean> getSubjectList() {
		return subjectList;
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

	public void setSubjectList(List<SubjectBean> subjectList) {
		this.subjectList = subjectList;
	}
}
