/*
 * Wraps the home-screen lesson response: a success flag under "a", a message under "b" and the
 * list of FirstLessonBean entries under "c", which Gson builds one element at a time.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName : FirstLessonListBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class FirstLessonListBean {
	// 首页数据获取

	@SerializedName("a")
	private boolean isSuccess;

	@SerializedName("b")
	private String message;

	/**
	 * getList returns null rather than an empty list when "c" is absent.
	 */
	@SerializedName("c")
	private List<FirstLessonBean> list;

	public List<FirstLessonBean> getList() {
		return list;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setList(List<FirstLessonBean> list) {
		this.list = list;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(boolean success) {
		isSuccess = success;
	}
}
