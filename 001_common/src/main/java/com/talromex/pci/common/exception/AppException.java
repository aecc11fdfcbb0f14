/*
 * Checked exception carrying an integer error code, which stays 0 unless a constructor sets it,
 * and keeping its message and cause in its own fields, which the overridden getters return.
 */
package com.talromex.pci.common.exception;

/**
 * 业务基类异常定义
 *
 */
public class AppException extends Exception {

	private static final long serialVersionUID = 1L;
	private String message;
	private Throwable cause;
	protected int errorCode = 0;

	public AppException(String message) {
		super();
		this.message = message;
	}

	public AppException(int errorCode) {
		super();
		this.errorCode = errorCode;
	}

	public AppException(int errorCode, String message) {
		super();
		this.errorCode = errorCode;
		this.message = message;
	}

	/**
	 * Copies the wrapped exception's message and keeps that exception as the cause.
	 */
	public AppException(Exception e) {
		this.message = e.getMessage();
		this.cause = e;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
