/*
 * Holds one point of an accuracy curve: a node name, a float accuracy and a date string from keys
 * "a" to "c". All three fields are Serializable types, so Java serialization can write the point
 * whole.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ClassName : MedicalChartBean<br>
 * <p>
 * Description : 战报统计 曲线图数据结构<br>
 * </p>
 */

public class MedicalChartBean implements Serializable {

	@SerializedName("a")
	private String nodeName;//节点名称（日期）

	/**
	 * A missing "b" leaves accuracy at 0.0f.
	 */
	@SerializedName("b")
	private float accuracy;//正确率

	@SerializedName("c")
	private String date;//节点（日期）

	public float getAccuracy() {
		return accuracy;
	}

	public String getDate() {
		return date;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
}
