/*
 * Groups child questions under a shared title: childTestList holds BaseTestBean items, so any
 * subtype such as TestABean or TestDBean can sit in it.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;
import java.util.List;

public class TestXBean extends BaseTestBean implements Serializable {
	private String commTitle; // 公共题题目
	/**
	 * isOptional and optionalCount are only stored; nothing here limits how many children may be
	 * chosen.
	 */
	private boolean isOptional; // 是否为可选项类型
	private int optionalCount; // 可选个数
	private List<BaseTestBean> childTestList; // 孩子list

	public List<BaseTestBean> getChildTestList() {
		return childTestList;
	}

	public String getCommTitle() {
		return commTitle;
	}

	public int getOptionalCount() {
		return optionalCount;
	}

	public boolean isOptional() {
		return isOptional;
	}

	public void setChildTestList(List<BaseTestBean> childTestList) {
		this.childTestList = childTestList;
	}

	public void setCommTitle(String commTitle) {
		this.commTitle = commTitle;
	}

	public void setOptional(boolean optional) {
		isOptional = optional;
	}

	public void setOptionalCount(int optionalCount) {
		this.optionalCount = optionalCount;
	}
}
