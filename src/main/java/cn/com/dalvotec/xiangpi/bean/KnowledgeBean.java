/*
 * Describes one knowledge-point node parsed from keys "a" to "f": its id, parentId, grade level,
 * subject, a flag saying whether children exist, and its name.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName : KnowledgeBean<br>
 * <p>
 * Description : 知识点 bean <br>
 * </p>
 */

public class KnowledgeBean {

	@SerializedName("a")
	private int id;

	@SerializedName("b")
	private int parentId;

	@SerializedName("c")
	private int eduLevel;// 年级阶段

	@SerializedName("d")
	private int subject;// 科目

	/**
	 * isHaveChild is false when "e" is missing. Its setter is named setIsHaveChild, but Gson sets
	 * the field directly either way, so the setter name does not affect parsing.
	 */
	@SerializedName("e")
	private boolean isHaveChild;//是否还有子节点

	@SerializedName("f")
	private String name;//知识点名称

	public int getEduLevel() {
		return eduLevel;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getParentId() {
		return parentId;
	}

	public int getSubject() {
		return subject;
	}

	public boolean isHaveChild() {
		return isHaveChild;
	}

	public void setEduLevel(int eduLevel) {
		this.eduLevel = eduLevel;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsHaveChild(boolean haveChild) {
		isHaveChild = haveChild;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setSubject(int subject) {
		this.subject = subject;
	}
}
