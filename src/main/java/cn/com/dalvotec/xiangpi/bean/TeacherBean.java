package cn.com.dalvotec.xiangpi.bean;

import com.a.a.a.c;

/**
 * The keys start at g and h. subject is held as a plain int.
 */
public class TeacherBean {
	@c(a = "g")
	private int subject;
	@c(a = "h")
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
