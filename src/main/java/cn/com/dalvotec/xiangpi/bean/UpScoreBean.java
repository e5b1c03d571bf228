package cn.com.dalvotec.xiangpi.bean;

import com.a.a.a.c;

/**
 * The category id, title and two int markers are stored as given.
 */
public class UpScoreBean {
	@c(a = "a")
	private int id; // 分类Id
	@c(a = "b")
	private String title; // 分类标题
	@c(a = "c")
	private int master; // 主分类
	/**
	 * isHaveChild and master are ints, not booleans. This class gives no meaning to their values.
	 */
	@c(a = "d")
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
