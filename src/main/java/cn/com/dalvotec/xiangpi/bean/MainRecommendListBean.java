/*
 * Wraps the recommendation list reply: a success flag under "a", a message under "b" and the
 * MainRecommendBean list under "g".
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName : MainRecommendListBean<br>
 * <p>
 * Description : 最新资源列表数据 <br>
 * </p>
 */

public class MainRecommendListBean {

	@SerializedName("a")
	private boolean isSuccess;

	@SerializedName("b")
	private String message;

	/**
	 * An absent "g" leaves getDataList returning null, while an empty JSON array gives an empty
	 * list instead.
	 */
	@SerializedName("g")
	private List<MainRecommendBean> dataList;

	public List<MainRecommendBean> getDataList() {
		return dataList;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setDataList(List<MainRecommendBean> dataList) {
		this.dataList = dataList;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(boolean success) {
		isSuccess = success;
	}
}
