package com.ralnetor.hw.presenter.model;

/**
 * 提交报备后服务端返回的报备编号
 */
public class BackUpDto extends BaseDto {

	/**
	 * The field is private with no setter, so nothing in this class ever assigns it.
	 */
	private String reportId;

	public String getReportId() {
		return reportId;
	}
}
