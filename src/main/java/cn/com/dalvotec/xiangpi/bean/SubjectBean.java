package cn.com.dalvotec.xiangpi.bean;

import com.a.a.a.c;

/**
 * A subject entry under keys a to c. geteName and seteName keep the lowercase e of eName.
 */
public class SubjectBean {
	@c(a = "a")
	private int id;
	@c(a = "b")
	private String eName;
	@c(a = "c")
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String geteName() {
		return eName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void seteName(String eName) {
		this.eName = eName;
	}
}
