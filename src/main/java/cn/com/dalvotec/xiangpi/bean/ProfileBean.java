/*
 * Wraps a profile response: the success flag under "a", a message under "b" and a nested
 * UserInfoBean under "c", filled by Gson.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of this object succeeds only if UserInfoBean is Serializable too, because the
 * nested object is written along with it.
 */
public class ProfileBean implements Serializable{

	/**
	 * 是否成功
	 */
	@SerializedName( value = "a")
	private boolean isSucceed;
	/**
	 * 返回消息
	 */
	@SerializedName( value = "b")
	private String message;
	/**
	 * 用户信息
	 */
	@SerializedName( value = "c")
	private UserInfoBean userInfoBean;

	public String getMessage() {
		return message;
	}

	public UserInfoBean getUserInfoBean() {
		return userInfoBean;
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

	public void setUserInfoBean(UserInfoBean userInfoBean) {
		this.userInfoBean = userInfoBean;
	}

}
