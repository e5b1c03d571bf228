/*
 * Extends BaseTestBean with an input count and a list of correct answers, and offers two ways to
 * join that list into text.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;
import java.util.List;

public class TestDBean extends BaseTestBean implements Serializable {
	private int inputCount;
	private List<TestAnswerDBean> rightAnswerList;

	/**
	 * Joins the answers with | and no trailing separator, e.g. x and y give x|y; a null or empty
	 * list gives an empty string.
	 */
	public String getAnswer() { // 获取答案
		String answerStr = "";
		if (rightAnswerList != null) {
			for (int i = 0; i < rightAnswerList.size(); i++) {
				TestAnswerDBean answerBean = rightAnswerList.get(i);
				answerStr += i == rightAnswerList.size() - 1 ? answerBean
						.getAnswer() : answerBean.getAnswer() + "|"; // 中间加入分隔符
			}
		}

		return answerStr;
	}

	// return 答案1; 答案2; 
	public String getAnswerStr() { // 获取答案
		// Unlike getAnswer, every answer including the last gets a trailing "; ", so x and y give
		// "x; y; ".
		String answerStr = "";
		if (rightAnswerList != null) {
			for (int i = 0; i < rightAnswerList.size(); i++) {
				TestAnswerDBean answerBean = rightAnswerList.get(i);
				answerStr += answerBean.getAnswer() + "; ";
			}
		}

		return answerStr;
	}

	public int getInputCount() {
		return inputCount;
	}

	public List<TestAnswerDBean> getRightAnswerList() {
		return rightAnswerList;
	}

	public void setInputCount(int inputCount) {
		this.inputCount = inputCount;
	}

	public void setRightAnswerList(List<TestAnswerDBean> rightAnswerList) {
		this.rightAnswerList = rightAnswerList;
	}
}
