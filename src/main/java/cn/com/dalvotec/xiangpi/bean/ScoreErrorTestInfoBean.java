/*
 * Wraps a single-test response with a success flag, a result code, a message and one ExamTestBean,
 * filled by Gson. Here the message sits under "c" and the code under "b", unlike the "b" message
 * key in the other response beans, so keys must not be copied between them.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class ScoreErrorTestInfoBean {
	
	/**
	 * 是否成功
	 */
	@SerializedName( value = "a")
	private boolean isSuccess;
	/**
	 * 消息
	 */
	@SerializedName( value = "c")
	private String message;
	/**
	 * 返回码
	 */
	@SerializedName( value = "b")
	private int resultCode;
	/**
	 * 试题信息
	 */
	@SerializedName( value = "d")
	private ExamTestBean testBean;

	public String getMessage() {
		return message;
	}

	public int getResultCode() {
		return resultCode;
	}

	public ExamTestBean getTestBean() {
		return testBean;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setTestBean(ExamTestBean testBean) {
		this.testBean = testBean;
	}

}
