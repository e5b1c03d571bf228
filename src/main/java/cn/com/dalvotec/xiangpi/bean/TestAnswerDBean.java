/*
 * Pairs an answer string with an int order; TestDBean joins lists of these by list position, not
 * by order.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class TestAnswerDBean implements Serializable {
	private String answer;
	private int order;

	public String getAnswer() {
		return answer;
	}

	public int getOrder() {
		return order;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
