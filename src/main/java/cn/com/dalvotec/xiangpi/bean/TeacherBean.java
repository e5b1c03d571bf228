/*
 * Holds a name string and an int subject code, read by Gson from keys h and g; keys a to f are not
 * mapped.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class TeacherBean {
	@SerializedName("g")
	private int subject;
	@SerializedName("h")
	private String realName;

	public String getRealName() {
		return realName;
	}

	public int getSubject() {
		return subject;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setSubject(int subject) {
		this.subject = subject;
	}
}
