/*
 * Holds one lesson entry for the home screen. Gson fills it from a server object whose keys are
 * the single letters "a" to "j", each field is read back through its getter, and the setters let
 * code build or change an entry by hand.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 一节课，首页数据
 * 
 */

public class FirstLessonBean {

	@SerializedName("a")
	private String teacherName;

	@SerializedName("b")
	private String title;

	@SerializedName("c")
	private String headImg;

	@SerializedName("d")
	private String centerImg;

	@SerializedName("e")
	private String desc;

	/**
	 * If "f" is missing or null, Gson skips this primitive, so num stays 0 and cannot be told
	 * apart from a real zero.
	 */
	@SerializedName("f")
	private int num;

	@SerializedName("g")
	private String schoolName;

	@SerializedName("h")
	private String date;

	@SerializedName("i")
	private String id;

	@SerializedName("j")
	private String subjectName;

	public String getCenterImg() {
		return centerImg;
	}

	public String getDate() {
		return date;
	}

	public String getDesc() {
		return desc;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getId() {
		return id;
	}

	public int getNum() {
		return num;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public String getTitle() {
		return title;
	}

	public void setCenterImg(String centerImg) {
		this.centerImg = centerImg;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
