/*
 * Wraps a response whose key g holds a list of UpScoreSubBean, alongside a success flag from key a
 * and a message from key b; the list stays null when key g is absent.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpScoreSubListBean {
	@SerializedName("a")
	private boolean isSuccess;
	@SerializedName("b")
	private String message;
	@SerializedName("g")
	private List<UpScoreSubBean> subjectList;

	public String getMessage() {
		return message;
	}

	public List<UpScoreSubBean> getSubjectList() {
		return subjectList;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSubjectList(List<UpScoreSubBean> subjectList) {
		this.subjectList = subjectList;
	}

	public void setSuccess(boolean success) {
		isSuccess = success;
	}
}
