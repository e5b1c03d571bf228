/*
 * Holds one recommended item with a title, school and teacher names, subject, type text, two
 * links, a description, a view count and a date string. Unlike the other beans, its JSON keys are
 * PascalCase words, not single letters, so Gson fills a field only when the response uses exactly
 * that spelling and case.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class RecommendDataBean {

	/**
	 * The date stays the string as sent, so any formatting or sorting by date has to parse it
	 * first.
	 */
	@SerializedName( value="DateTime")
	private String dateTime;
	@SerializedName( value="Id")
	private int id;
	/**
	 * ids is one string, separate from the int id; nothing here splits it.
	 */
	@SerializedName( value="Ids")
	private String ids;
	@SerializedName( value="PriceUrl")
	private String priceUrl;
	@SerializedName( value="SchoolName")
	private String schoolName;
	@SerializedName( value="Subject")
	private String subject;
	@SerializedName( value="TeacherName")
	private String teacherName;
	@SerializedName( value="Title")
	private String title;
	@SerializedName( value="TypeStr")
	private String typeStr;
	@SerializedName( value="Url")
	private String url;
	@SerializedName( value="VideoDesc")
	private String videoDesc;
	/**
	 * Defaults to 0 when "ViewCount" is missing, and getViewCount cannot tell that apart from a
	 * real zero.
	 */
	@SerializedName( value="ViewCount")
	private int viewCount;
	
	public String getDateTime() {
		return dateTime;
	}
	public int getId() {
		return id;
	}
	public String getIds() {
		return ids;
	}
	public String getPriceUrl() {
		return priceUrl;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public String getSubject() {
		return subject;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public String getTitle() {
		return title;
	}
	public String getTypeStr() {
		return typeStr;
	}
	public String getUrl() {
		return url;
	}
	public String getVideoDesc() {
		return videoDesc;
	}
	public int getViewCount() {
		return viewCount;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public void setPriceUrl(String priceUrl) {
		this.priceUrl = priceUrl;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTypeStr(String typeStr) {
		this.typeStr = typeStr;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVideoDesc(String videoDesc) {
		this.videoDesc = videoDesc;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	
}
