/*
 * Holds one score result for one subject of one exam, as Gson reads it from a JSON object whose
 * keys are single letters. Each field maps to its key through @SerializedName, and the class only
 * stores values, so any change to a key must match the incoming JSON exactly. StuTotalScoreBean
 * nests a list of these and uses keys a through n for the same statistics, while implementing
 * Serializable lets the object be copied whole by Java serialization.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StuSubjectScoreBean implements Serializable {
	@SerializedName("a")
	private int examId;
	@SerializedName("b")
	private String examName;
	@SerializedName("c")
	private String scoreDegree;
	@SerializedName("d")
	private float score;
	@SerializedName("e")
	private float classAvgScore;
	@SerializedName("f")
	private float gradeAvgScore;
	@SerializedName("g")
	private float classMaxScore;
	@SerializedName("h")
	private float gradeMaxScore;
	@SerializedName("i")
	private int classRanking;
	@SerializedName("j")
	private int gradeRanking;
	@SerializedName("k")
	private int classCount;
	@SerializedName("l")
	private int gradeCount;
	@SerializedName("m")
	private float classBeatRate;
	@SerializedName("n")
	private float gradeBeatRate;
	@SerializedName("o")
	private String subjectName;
	/**
	 * Read from key r; keys p and q are not mapped by this class, so Gson skips them if they
	 * appear.
	 */
	@SerializedName("r")
	private String subjectTextDesc;
	private int subjectId;

	public float getClassAvgScore() {
		return classAvgScore;
	}

	public float getClassBeatRate() {
		return classBeatRate;
	}

	public int getClassCount() {
		return classCount;
	}

	public float getClassMaxScore() {
		return classMaxScore;
	}

	public int getClassRanking() {
		return classRanking;
	}

	public int getExamId() {
		return examId;
	}

	public String getExamName() {
		return examName;
	}

	public float getGradeAvgScore() {
		return gradeAvgScore;
	}

	public float getGradeBeatRate() {
		return gradeBeatRate;
	}

	public int getGradeCount() {
		return gradeCount;
	}

	public float getGradeMaxScore() {
		return gradeMaxScore;
	}

	public int getGradeRanking() {
		return gradeRanking;
	}

	public float getScore() {
		return score;
	}

	public String getScoreDegree() {
		return scoreDegree;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public String getSubjectTextDesc() {
		return subjectTextDesc;
	}

	public void setClassAvgScore(float classAvgScore) {
		this.classAvgScore = classAvgScore;
	}

	public void setClassBeatRate(float classBeatRate) {
		this.classBeatRate = classBeatRate;
	}

	public void setClassCount(int classCount) {
		this.classCount = classCount;
	}

	public void setClassMaxScore(float classMaxScore) {
		this.classMaxScore = classMaxScore;
	}

	public void setClassRanking(int classRanking) {
		this.classRanking = classRanking;
	}

	public void setExamId(int examId) {
		this.examId = examId;
	}

	public void setExamName(String examName) {
		this.examName = examName;
	}

	public void setGradeAvgScore(float gradeAvgScore) {
		this.gradeAvgScore = gradeAvgScore;
	}

	public void setGradeBeatRate(float gradeBeatRate) {
		this.gradeBeatRate = gradeBeatRate;
	}

	public void setGradeCount(int gradeCount) {
		this.gradeCount = gradeCount;
	}

	public void setGradeMaxScore(float gradeMaxScore) {
		this.gradeMaxScore = gradeMaxScore;
	}

	public void setGradeRanking(int gradeRanking) {
		this.gradeRanking = gradeRanking;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setScoreDegree(String scoreDegree) {
		this.scoreDegree = scoreDegree;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setSubjectTextDesc(String subjectTextDesc) {
		this.subjectTextDesc = subjectTextDesc;
	}
}
