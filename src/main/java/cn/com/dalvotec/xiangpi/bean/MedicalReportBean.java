/*
 * Holds one report record, read from keys "a" to "f": node id, parent id, node name, an integer
 * child flag, a test id and a boolean isRight.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ClassName : MedicalReportBean<br>
 * <p>
 * Description : 战报统计 <br>
 * 
 * <br>
 * </p>
 */

public class MedicalReportBean implements Serializable {

	@SerializedName("a")
	private int nodeId;

	@SerializedName("b")
	private int parentId;

	@SerializedName("c")
	private String nodeName;

	@SerializedName("d")
	private int isHaveChild;

	@SerializedName("e")
	private int testId;

	/**
	 * isRight defaults to false when "f" is missing, so a missing value reads the same as an
	 * explicit false.
	 */
	@SerializedName("f")
	private boolean isRight;

	public int getIsHaveChild() {
		return isHaveChild;
	}

	public int getNodeId() {
		return nodeId;
	}

	public String getNodeName() {
		return nodeName;
	}

	public int getParentId() {
		return parentId;
	}

	public int getTestId() {
		return testId;
	}

	public boolean isRight() {
		return isRight;
	}

	/**
	 * Takes an int to match the int field, so a caller holding a boolean must convert it first.
	 */
	public void setIsHaveChild(int haveChild) {
		isHaveChild = haveChild;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setRight(boolean right) {
		isRight = right;
	}

	public void setTestId(int testId) {
		this.testId = testId;
	}
}
