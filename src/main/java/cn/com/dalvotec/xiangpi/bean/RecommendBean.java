/*
 * One recommendation entry: a numeric id, a course id string, a title and a mastery rate as a
 * double, mapped by Gson from keys "f" to "i". ReportBean holds a list of these under its key "b".
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class RecommendBean {

	/**
	 * <p>ID</p>
	 */
	@SerializedName( value = "f")
	private int id;
	/**
	 * <p>知识点掌握率</p>
	 */
	@SerializedName( value = "i")
	private double master;
	/**
	 * <p>课程ID</p>
	 */
	@SerializedName( value = "g")
	private String objId;
	/**
	 * <p>标题</p>
	 */
	@SerializedName( value = "h")
	private String title;

	public int getId() {
		return id;
	}

	/**
	 * Stays 0.0 when "i" is absent.
	 */
	public double getMaster() {
		return master;
	}

	public String getObjId() {
		return objId;
	}

	public String getTitle() {
		return title;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMaster(double master) {
		this.master = master;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
