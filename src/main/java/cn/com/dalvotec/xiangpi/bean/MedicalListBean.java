/*
 * Wraps the medical list reply: a success flag under "a", a message under "b" and a list of
 * MedicalBean under "g". Each MedicalBean may carry its own child list.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName : MedicalListBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class MedicalListBean {
	// 医学列表

	@SerializedName("a")
	private boolean isSuccess;

	@SerializedName("b")
	private String message;

	/**
	 * getDataList returns null when "g" is missing and an empty list when "g" is an empty array.
	 */
	@SerializedName("g")
	private List<MedicalBean> dataList;

	public List<MedicalBean> getDataList() {
		return dataList;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setDataList(List<MedicalBean> dataList) {
		this.dataList = dataList;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(boolean success) {
		isSuccess = success;
	}
}
