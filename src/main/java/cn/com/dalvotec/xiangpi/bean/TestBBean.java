/*
 * Same shape as TestABean, BaseTestBean plus a TestOptionBean list, kept as a separate
 * Serializable type.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;
import java.util.List;

public class TestBBean extends BaseTestBean implements Serializable {
	private List<TestOptionBean> optionList;

	public List<TestOptionBean> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<TestOptionBean> optionList) {
		this.optionList = optionList;
	}
}
