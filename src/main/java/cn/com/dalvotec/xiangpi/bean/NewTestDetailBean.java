/*
 * Wraps the response for one paper: the success flag under "a", a message under "b" and the paper
 * object under "g", all set by Gson.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class NewTestDetailBean {
	
	@SerializedName(value = "a")
	private boolean isSuccess;
	@SerializedName(value = "b")
	private String message;
	/**
	 * Null when the JSON has no "g" object, so check it before reading the paper.
	 */
	@SerializedName(value = "g")
	private PaperInfoBean paperInfoBean;

	public String getMessage() {
		return message;
	}

	public PaperInfoBean getPaperInfoBean() {
		return paperInfoBean;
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

	public void setPaperInfoBean(PaperInfoBean paperInfoBean) {
		this.paperInfoBean = paperInfoBean;
	}

}
