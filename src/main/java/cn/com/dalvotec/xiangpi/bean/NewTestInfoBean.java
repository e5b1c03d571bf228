/*
 * Holds a paper's ids, title, year, collection flag and a typed test list whose element type must
 * extend BaseTestBean. No field carries @SerializedName, so any JSON mapping has to use the field
 * names themselves as keys.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.util.List;

public class NewTestInfoBean<T extends BaseTestBean> {
	private String objId;
	private int paperId;
	private int subjectId;
	private int testCount;
	/**
	 * If Gson builds this object, it needs a TypeToken naming the concrete T; with only the raw
	 * class, the list elements do not come back as T instances.
	 */
	private List<T> testList;
	private String title;
	private int year;
	private boolean isCollection;
	
	public String getObjId() {
		return objId;
	}
	public int getPaperId() {
		return paperId;
	}
	public int getSubjectId() {
		return subjectId;
	}
	public int getTestCount() {
		return testCount;
	}
	public List<T> getTestList() {
		return testList;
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
	public void setCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}
	public void setObjId(String objId) {
		this.objId = objId;
	}
	public void setPaperId(int paperId) {
		this.paperId = paperId;
	}
	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}
	public void setTestCount(int testCount) {
		this.testCount = testCount;
	}
	public void setTestList(List<T> testList) {
		this.testList = testList;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setYear(int year) {
		this.year = year;
	}
		
}
