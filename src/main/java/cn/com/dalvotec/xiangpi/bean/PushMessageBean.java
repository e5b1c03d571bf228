/*
 * Carries the title, content and subject number of a pushed message; it is the nested object that
 * NewWorkPushBean reads from key "b". The subject stays a raw int, and nothing here maps it to a
 * name.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class PushMessageBean {
	/**
	 * 内容
	 */
	@SerializedName( value = "b")
	private String content;
	/**
	 * 学科编号
	 */
	@SerializedName( value = "c")
	private int subject;
	/**
	 * 标题
	 */
	@SerializedName( value = "a")
	private String title;

	public String getContent() {
		return content;
	}

	public int getSubject() {
		return subject;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSubject(int subject) {
		this.subject = subject;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
}
