/*
 * Describes one paper together with its list of test items, read by Gson from single-letter keys.
 * It uses keys "a", "b", "c", "d", "i" and "j" for the same fields as NewTestBean, and adds "h"
 * for the tests.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaperInfoBean {
	/**
	 * Null when "h" is absent; otherwise each nested JSON object becomes a TestBean.
	 */
	@SerializedName( value = "h")
	private List<TestBean> basePaperTestInfo;
	@SerializedName( value = "a")
	private String id;
	/**
	 * Defaults to false when "i" is missing.
	 */
	@SerializedName( value = "i")
	private boolean isCollection;
	@SerializedName( value = "b")
	private int paperId;
	@SerializedName( value = "j")
	private int subjectId;
	@SerializedName( value = "c")
	private String title;
	@SerializedName( value = "d")
	private int year;
	
	public List<TestBean> getBasePaperTestInfo() {
		return basePaperTestInfo;
	}
	public String getId() {
		return id;
	}
	public int getPaperId() {
		return paperId;
	}
	public int getSubjectId() {
		return subjectId;
	}
	public String getTitle() {
		return title;
	}
	public int getYear() {
		return year;
	}
	
	public boolean isCollection() {
		return isCollection;
	}
	public void setBasePaperTestInfo(List<TestBean> basePaperTestInfo) {
		this.basePaperTestInfo = basePaperTestInfo;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public void setIsCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}
	public void setPaperId(int paperId) {
		this.paperId = paperId;
	}
	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setYear(int year) {
		this.year = year;
	}

}
