/*
 * Wraps the knowledge-card list reply: a success flag under "a", a message under "b" and a single
 * KnowledgeCardParentBean under "c", which in turn holds the child cards.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName : KnowledgeCardListBean<br>
 * <p>
 * Description : 知识卡列表返回的bean <br>
 * </p>
 */

public class KnowledgeCardListBean {
	// 知识卡列表

	@SerializedName("a")
	private boolean isSuccess;

	@SerializedName("b")
	private String message;

	/**
	 * "c" maps to one object, not an array. A JSON array in this place makes Gson throw during
	 * parsing.
	 */
	@SerializedName("c")
	private KnowledgeCardParentBean cardParentBean;

	public KnowledgeCardParentBean getCardParentBean() {
		return cardParentBean;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setCardParentBean(KnowledgeCardParentBean cardParentBean) {
		this.cardParentBean = cardParentBean;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(boolean success) {
		isSuccess = success;
	}
}
