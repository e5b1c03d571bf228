/*
 * Carries one question record as Gson reads it from a JSON object with single-letter keys. The
 * record covers the question content, the correct answer, the user's answer, the explanation and
 * video links, plus flags for objective-only, collected and video availability. The class holds
 * data only: nothing here compares thisUserAnswer with answer or ties the video URLs to
 * isHaveVideo. Being Serializable, it can be handed between components intact.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestBean implements Serializable {
	@SerializedName("a")
	private String id; // 试题Id
	@SerializedName("b")
	private int tId; // 收藏Id
	@SerializedName("c")
	private int dataVersion; // 版本
	@SerializedName("d")
	private String internalType; // 内部类型
	@SerializedName("e")
	private String htmlTitle; // 题干
	@SerializedName("f")
	private String externalTypeName; // 大类名称
	@SerializedName("g")
	private String modifyDateTimeStr; // 修改时间
	@SerializedName("h")
	private String answer; // 答案
	@SerializedName("i")
	private String thisUserAnswer; // 用户答案
	@SerializedName("j")
	private String explain; // 解析
	@SerializedName("k")
	private int subjects; // 学科
	@SerializedName("l")
	private int eduLevel; // 学段
	/**
	 * No field reads key m, so Gson skips it if present; a missing boolean key leaves the flag
	 * false.
	 */
	@SerializedName("n")
	private boolean isAllObjective; // 是否是纯选择题
	@SerializedName("o")
	private boolean isCollection; // 是否为收藏试题
	@SerializedName("p")
	private boolean isHaveVideo; // 是否有视频解析
	@SerializedName("q")
	private String videoUrl; // 视频解析地址
	@SerializedName("r")
	private String videoTryUrl; // 视频试看解析地址

	public String getAnswer() {
		return answer;
	}

	public int getDataVersion() {
		return dataVersion;
	}

	public int getEduLevel() {
		return eduLevel;
	}

	public String getExplain() {
		return explain;
	}

	public String getExternalTypeName() {
		return externalTypeName;
	}

	public String getHtmlTitle() {
		return htmlTitle;
	}

	public String getId() {
		return id;
	}

	public String getInternalType() {
		return internalType;
	}

	public String getModifyDateTimeStr() {
		return modifyDateTimeStr;
	}

	public int getSubjects() {
		return subjects;
	}

	public String getThisUserAnswer() {
		return thisUserAnswer;
	}

	public String getVideoTryUrl() {
		return videoTryUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public int gettId() {
		return tId;
	}

	public boolean isAllObjective() {
		return isAllObjective;
	}

	public boolean isCollection() {
		return isCollection;
	}

	public boolean isHaveVideo() {
		return isHaveVideo;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setDataVersion(int dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setEduLevel(int eduLevel) {
		this.eduLevel = eduLevel;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setExternalTypeName(String externalTypeName) {
		this.externalTypeName = externalTypeName;
	}

	/**
	 * Assigns without this. because the parameter name haveVideo differs from the field name
	 * isHaveVideo.
	 */
	public void setHaveVideo(boolean haveVideo) {
		isHaveVideo = haveVideo;
	}

	public void setHtmlTitle(String htmlTitle) {
		this.htmlTitle = htmlTitle;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInternalType(String internalType) {
		this.internalType = internalType;
	}

	public void setIsAllObjective(boolean isAllObjective) {
		this.isAllObjective = isAllObjective;
	}

	public void setIsCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}

	public void setModifyDateTimeStr(String modifyDateTimeStr) {
		this.modifyDateTimeStr = modifyDateTimeStr;
	}

	public void setSubjects(int subjects) {
		this.subjects = subjects;
	}

	public void setThisUserAnswer(String thisUserAnswer) {
		this.thisUserAnswer = thisUserAnswer;
	}

	public void setVideoTryUrl(String videoTryUrl) {
		this.videoTryUrl = videoTryUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void settId(int tId) {
		this.tId = tId;
	}
}
