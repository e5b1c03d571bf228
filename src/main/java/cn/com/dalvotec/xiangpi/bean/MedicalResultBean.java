/*
 * Holds a parsed result made of an accuracy value, a mastery degree, a title, a success flag with
 * its message, and two lists of chart and report entries. Gson fills the fields by reflection from
 * the single-letter keys in the annotations, not through the setters, so a key missing from the
 * JSON leaves its default: false, 0, 0.0f or null.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of the whole object succeeds only when the element types in both lists are
 * Serializable too; otherwise writing it throws NotSerializableException.
 */
public class MedicalResultBean implements Serializable{
	
	/**
	 * 正确率
	 */
	@SerializedName(value = "c")
	private float accuracy;
	/**
	 * 图表列表
	 */
	@SerializedName(value = "g")
	private List<MedicalChartBean> chartList;
	/**
	 * 报告数据列表
	 */
	@SerializedName(value = "f")
	private List<MedicalReportBean> dataList;
	/**
	 * 掌握度
	 */
	@SerializedName(value = "d")
	private int masterDegree;
	/**
	 * 消息
	 */
	@SerializedName(value = "b")
	private String message;
	/**
	 * 知识点标题
	 */
	@SerializedName(value = "e")
	private String nodeTitle;
	/**
	 * 是否成功
	 */
	@SerializedName(value = "a")
	private boolean isSuccess;
	
	public float getAccuracy() {
		return accuracy;
	}
	public List<MedicalChartBean> getChartList() {
		return chartList;
	}
	public List<MedicalReportBean> getDataList() {
		return dataList;
	}
	public int getMasterDegree() {
		return masterDegree;
	}
	public String getMessage() {
		return message;
	}
	public String getNodeTitle() {
		return nodeTitle;
	}
	public boolean isSuccess() {
		return isSuccess;
	}
	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}
	public void setChartList(List<MedicalChartBean> chartList) {
		this.chartList = chartList;
	}
	public void setDataList(List<MedicalReportBean> dataList) {
		this.dataList = dataList;
	}
	public void setMasterDegree(int masterDegree) {
		this.masterDegree = masterDegree;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setNodeTitle(String nodeTitle) {
		this.nodeTitle = nodeTitle;
	}
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	
}
