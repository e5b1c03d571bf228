/*
 * Holds one category entry that Gson reads from keys a to d: an int id, a title string and two int
 * fields.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class UpScoreBean {
	@SerializedName("a")
	private int id; // 分类Id
	@SerializedName("b")
	private String title; // 分类标题
	@SerializedName("c")
	private int master; // 主分类
	/**
	 * isHaveChild is an int rather than a boolean, so a caller checks its number; master is
	 * likewise stored as an int.
	 */
	@SerializedName("d")
	private int isHaveChild; // 是否有子分类

	public int getId() {
		return id;
	}

	public int getIsHaveChild() {
		return isHaveChild;
	}

	public int getMaster() {
		return master;
	}

	public String getTitle() {
		return title;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsHaveChild(int isHaveChild) {
		this.isHaveChild = isHaveChild;
	}

	public void setMaster(int master) {
		this.master = master;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
