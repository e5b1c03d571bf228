/*
 * Describes one top-level entry of a medical list with id, name, an integer child flag, an exam
 * count and a nested list of MedicalChildBean under "d".
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName : MedicalBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class MedicalBean {
	//医学闯关列表

	@SerializedName("a")
	private int id;

	@SerializedName("b")
	private String name;

	/**
	 * isHaveChild is an int here, unlike the boolean in KnowledgeBean, so the server must send a
	 * number. A JSON true or false in "c" makes Gson fail.
	 */
	@SerializedName("c")
	private int isHaveChild;

	@SerializedName("d")
	private List<MedicalChildBean> childList;

	@SerializedName("e")
	private int examNum;

	public int getExamNum() {
		return examNum;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public List<MedicalChildBean> getChildList() {
		return childList;
	}

	public int getId() {
		return id;
	}

	public int getIsHaveChild() {
		return isHaveChild;
	}

	public String getName() {
		return name;
	}

	public void setChildList(List<MedicalChildBean> childList) {
		this.childList = childList;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsHaveChild(int isHaveChild) {
		this.isHaveChild = isHaveChild;
	}

	public void setName(String name) {
		this.name = name;
	}
}
