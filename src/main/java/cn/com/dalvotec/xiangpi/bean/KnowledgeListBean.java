/*
 * Wraps the knowledge-point list reply. The list of KnowledgeBean nodes sits under "g", not under
 * "c" as in FirstLessonListBean.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName : KnowledgeListBean<br>
 * <p>
 * Description : 知识点点列表返回的bean <br>
 * </p>
 */

public class KnowledgeListBean {
	// 知识点列表

	@SerializedName("a")
	public boolean isSuccess;

	/**
	 * isSuccess and message are public, so callers can read them directly or through the getters.
	 * Both routes see the same field.
	 */
	@SerializedName("b")
	public String message;

	@SerializedName("g")
	List<KnowledgeBean> nodeBeans; 

	public String getMessage() {
		return message;
	}

	public List<KnowledgeBean> getNodeBeans() {
		return nodeBeans;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(boolean success) {
		isSuccess = success;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNodeBeans(List<KnowledgeBean> nodeBeans) {
		this.nodeBeans = nodeBeans;
	}
}
