/*
 * Holds one option as a key string and a value string; TestABean and TestBBean each keep a list of
 * these.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class TestOptionBean implements Serializable {
	private String optionKey;
	private String optionValue;

	public String getOptionKey() {
		return optionKey;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionKey(String optionKey) {
		this.optionKey = optionKey;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}
}
