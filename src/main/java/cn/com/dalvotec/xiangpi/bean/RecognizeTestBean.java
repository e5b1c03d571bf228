/*
 * Holds the result of a recognition request: the success flag and message, an image link, a type
 * number and the list of matched tests, each mapped by Gson from a single-letter key.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecognizeTestBean {
	
	/**
	 * 图片链接
	 */
	@SerializedName( value = "d")
	private String imgUrl;
	/**
	 * 是否成功
	 */
	@SerializedName( value = "a")
	private boolean isSuccess;
	/**
	 * 试题列表
	 */
	@SerializedName( value = "c")
	private List<TestBean> list;
	/**
	 * 消息
	 */
	@SerializedName( value = "b")
	private String message;
	/**
	 * 试题类型
	 */
	@SerializedName( value = "e")
	private int type;

	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * Returns null, not an empty list, when the JSON had no "c" key.
	 */
	public List<TestBean> getList() {
		return list;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Stays 0 when "e" is missing.
	 */
	public int getType() {
		return type;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setList(List<TestBean> list) {
		this.list = list;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setType(int type) {
		this.type = type;
	}

}
