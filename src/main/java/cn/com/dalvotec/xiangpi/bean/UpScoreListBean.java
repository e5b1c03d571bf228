/*
 * Wraps a list response of UpScoreBean entries, with the success flag, message and list read from
 * keys a, b and g. Keys c to f are not mapped.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpScoreListBean {
	@SerializedName("a")
	private boolean isSuccess;
	@SerializedName("b")
	private String message;
	@SerializedName("g")
	private List<UpScoreBean> dataList;

	public List<UpScoreBean> getDataList() {
		return dataList;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setDataList(List<UpScoreBean> dataList) {
		this.dataList = dataList;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(boolean success) {
		isSuccess = success;
	}
}
