/*
 * Wraps a report response: the success flag under "a", a message under "b" and the ReportBean
 * under "c", each set by Gson.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class ReportResponseBean {
	/**
	 * 是否成功
	 */
	@SerializedName( value = "a")
	private boolean isSuccess;
	/**
	 * 返回消息
	 */
	@SerializedName( value = "b")
	private String message;
	/**
	 * 报告信息
	 */
	@SerializedName( value = "c")
	private ReportBean reportBean;

	public String getMessage() {
		return message;
	}

	/**
	 * Null when the response has no "c" object; check isSuccess and this value before reading the
	 * report.
	 */
	public ReportBean getReportBean() {
		return reportBean;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setReportBean(ReportBean reportBean) {
		this.reportBean = reportBean;
	}
	
}
