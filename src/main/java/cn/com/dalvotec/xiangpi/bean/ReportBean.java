/*
 * Holds a report: the correct rate, an ability value, a level-up flag, a head count, subject and
 * stage numbers, and a list of recommended courses. Gson fills each field from the single-letter
 * key in its annotation; unmapped keys are ignored, and missing ones leave 0, 0.0, false or null.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportBean {
	/**
	 * 学段
	 */
	@SerializedName( value = "c")
	private int eduLevel;
	/**
	 * 是否升级
	 */
	@SerializedName( value = "g")
	private boolean isLevelUp;
	/**
	 * 能力值
	 */
	@SerializedName( value = "f")
	private double level;
	/**
	 * 人数
	 */
	@SerializedName( value = "e")
	private int people;
	/**
	 * 推荐课程列表
	 */
	@SerializedName( value = "b")
	private List<RecommendBean> recommendBeanList;
	/**
	 * 学科
	 */
	@SerializedName( value = "d")
	private int subject;
	/**
	 * 正确率
	 */
	@SerializedName( value = "a")
	private double testRight;

	public int getEduLevel() {
		return eduLevel;
	}

	/**
	 * The ability value is a double, and 0.0 is also what an absent "f" key yields.
	 */
	public double getLevel() {
		return level;
	}

	public int getPeople() {
		return people;
	}

	/**
	 * Null when "b" is absent; the elements are RecommendBean entries read from keys "f" to "i".
	 */
	public List<RecommendBean> getRecommendBeanList() {
		return recommendBeanList;
	}

	public int getSubject() {
		return subject;
	}

	public double getTestRight() {
		return testRight;
	}

	public boolean isLevelUp() {
		return isLevelUp;
	}

	public void setEduLevel(int eduLevel) {
		this.eduLevel = eduLevel;
	}

	public void setIsLevelUp(boolean isLevelUp) {
		this.isLevelUp = isLevelUp;
	}

	public void setLevel(double level) {
		this.level = level;
	}

	public void setPeople(int people) {
		this.people = people;
	}

	public void setRecommendBeanList(List<RecommendBean> recommendBeanList) {
		this.recommendBeanList = recommendBeanList;
	}

	public void setSubject(int subject) {
		this.subject = subject;
	}

	public void setTestRight(double testRight) {
		this.testRight = testRight;
	}

}
