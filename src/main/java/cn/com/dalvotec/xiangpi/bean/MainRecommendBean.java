/*
 * Holds one entry of the home recommendation list, with the integers id, recType and dateType from
 * "a" to "c" and four strings from "d" to "g".
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName : MainRecommendBean<br>
 * <p>
 * Description : 最新资源bean <br>
 * </p>
 */

public class MainRecommendBean {

	// 主页推荐列表
	@SerializedName("a")
	private int id;

	@SerializedName("b")
	private int recType;

	@SerializedName("c")
	private int dateType;

	@SerializedName("d")
	private String dataSource;//数据来源，比如医学，知识卡知识点的名称

	@SerializedName("e")
	private String dataImg;

	/**
	 * updTime is kept as text exactly as sent, and no date parsing happens here.
	 */
	@SerializedName("f")
	private String updTime;//上传时间

	/**
	 * dataJson is a String, so Gson expects the "g" value to be a JSON string, and the caller must
	 * parse that text separately. If "g" held an object instead, Gson would fail to parse the
	 * entry.
	 */
	@SerializedName("g")
	private String dataJson;

	public String getDataImg() {
		return dataImg;
	}

	public String getDataJson() {
		return dataJson;
	}

	public String getDataSource() {
		return dataSource;
	}

	public int getDateType() {
		return dateType;
	}

	public int getId() {
		return id;
	}

	public int getRecType() {
		return recType;
	}

	public String getUpdTime() {
		return updTime;
	}

	public void setDataImg(String dataImg) {
		this.dataImg = dataImg;
	}

	public void setDataJson(String dataJson) {
		this.dataJson = dataJson;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public void setDateType(int dateType) {
		this.dateType = dateType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setRecType(int recType) {
		this.recType = recType;
	}

	public void setUpdTime(String updTime) {
		this.updTime = updTime;
	}
}
