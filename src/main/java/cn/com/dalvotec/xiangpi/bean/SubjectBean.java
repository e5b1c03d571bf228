/*
 * Stores a numeric id and two name strings that Gson reads from keys a, b and c, with a getter and
 * setter for each.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class SubjectBean {
	@SerializedName("a")
	private int id;
	@SerializedName("b")
	private String eName;
	@SerializedName("c")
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
