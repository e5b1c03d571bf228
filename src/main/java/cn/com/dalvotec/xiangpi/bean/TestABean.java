/*
 * Adds a list of TestOptionBean key-value options to BaseTestBean, and is Serializable so it can
 * be passed whole.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;
import java.util.List;

public class TestABean extends BaseTestBean implements Serializable {
	private List<TestOptionBean> optionList;

	public List<TestOptionBean> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<TestOptionBean> optionList) {
		this.optionList = optionList;
	}
}
