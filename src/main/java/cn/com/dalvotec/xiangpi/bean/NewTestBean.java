/*
 * Describes one paper entry in a list response, read by Gson from single-letter JSON keys. Gson
 * writes the fields directly, so the setters only matter to code that builds or edits an entry by
 * hand.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class NewTestBean {
	@SerializedName( value = "a")
	private String id;
	/**
	 * The modification time stays the raw string from the JSON; nothing here parses it.
	 */
	@SerializedName( value = "f")
	private String modifyTimeStr;
	@SerializedName( value = "b")
	private int paperId;
	@SerializedName( value = "j")
	private int subjectId;
	@SerializedName( value = "g")
	private int testCount;
	@SerializedName( value = "c")
	private String title;
	@SerializedName( value = "d")
	private int year;

	/**
	 * When the JSON lacks "i", the flag keeps its default false, and setIsCollection is the only
	 * way to change it after parsing.
	 */
	@SerializedName( value = "i")
	private boolean isCollection;

	public boolean isCollection() {
		return isCollection;
	}

	public void setIsCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}

	public String getId() {
		return id;
	}

	public String getModifyTimeStr() {
		return modifyTimeStr;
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

	public String getTitle() {
		return title;
	}

	public int getYear() {
		return year;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModifyTimeStr(String modifyTime) {
		this.modifyTimeStr = modifyTime;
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

	public void setTitle(String title) {
		this.title = title;
	}

	public void setYear(int year) {
		this.year = year;
	}

}
