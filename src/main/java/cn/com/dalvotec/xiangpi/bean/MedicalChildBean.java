/*
 * Holds one second-level medical entry parsed from "a" to "d", plus an isSelected flag for
 * selection state on the client.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName : MedicalChildBean<br>
 * <p>
 * Description : 医学有二级列表 <br>
 * </p>
 */

public class MedicalChildBean {

	@SerializedName("a")
	private int id;

	@SerializedName("b")
	private int parentId;

	@SerializedName("c")
	private String name;

	@SerializedName("d")
	private int isHaveChild;

	/**
	 * 是否选中状态 false 为未选中 ,true 为选中
	 */
	private boolean isSelected;

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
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

	public int getParentId() {
		return parentId;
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

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}


}
