/*
 * Holds a numeric status code and its text; in CommonLibraryTest a default Response carries
 * SUCCESS's code and description in one of these.
 */
package com.talromex.pci.common.dto;

/**
 * 响应状态对象
 *
 */
public class ResponseStatusObject {

	/**
	 * 状态码
	 */
	private int statusCode;

	/**
	 * 状态描述
	 */
	private String statusString;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusString() {
		return statusString;
	}

	public void setStatusString(String statusString) {
		this.statusString = statusString;
	}
}
