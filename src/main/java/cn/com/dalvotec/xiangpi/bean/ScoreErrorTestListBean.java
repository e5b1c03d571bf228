/*
 * Groups the test items of one exam with that exam's id and name. No field carries
 * @SerializedName, so if Gson reads it, the JSON keys must match the field names exactly.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.util.List;

public class ScoreErrorTestListBean {
	
	private int examId;
	private String examName;
	private List<ExamTestBean> itemList;

	public int getExamId() {
		return examId;
	}

	public String getExamName() {
		return examName;
	}

	public List<ExamTestBean> getItemList() {
		return itemList;
	}

	public void setExamId(int examId) {
		this.examId = examId;
	}

	public void setExamName(String examName) {
		this.examName = examName;
	}

	public void setItemList(List<ExamTestBean> itemList) {
		this.itemList = itemList;
	}

}
