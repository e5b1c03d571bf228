/*
 * Wraps a token response: the success flag under "a", a result code under "b", a message under "c"
 * and the token string under "d". All are filled by Gson with the same key layout as
 * ScoreErrorTestInfoBean.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class ScoreTokenBean {
	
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
	 * token
	 */
	@SerializedName( value = "d")
	private String token;

	public String getMessage() {
		return message;
	}

	public int getResultCode() {
		return resultCode;
	}

	/**
	 * Null when "d" is missing, so check isSuccess and this value before using it.
	 */
	public String getToken() {
		return token;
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

	public void setToken(String token) {
		this.token = token;
	}

}
