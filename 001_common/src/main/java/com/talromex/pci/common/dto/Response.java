/*
 * Wraps a result of any type R together with a status object and paging counters. The status
 * starts as StatusCodeEnum's success code and description unless the two-argument constructor sets
 * other values; the paging fields stay 0 until set.
 */
package com.talromex.pci.common.dto;

import com.talromex.pci.common.enums.StatusCodeEnum;

/**
 * 通用的响应实体类
 *
 */
public class Response<R> {

	/**
	 * 响应状态对象
	 */
	private ResponseStatusObject responseStatusObject = new ResponseStatusObject();
	
	/**
	 * 起始记录号，表示结果集中本次返回的第一条记录编号
	 */
	private int recordStartNo;

	/**
	 * 表示请求返回的记录数。为 0 时，表示未找到资源。
	 */
	private int returnNum;

	/**
	 * 查询限定范围内的总记录数
	 */
	private long totalNum;

	/**
	 * 具体响应报文内容
	 */
	private R result;

	/**
	 * Fills the always-created status object with the success code and text, so a response built
	 * this way reports success until changed.
	 */
	public Response() {
		responseStatusObject.setStatusCode(StatusCodeEnum.SUCCESS.getStatusCode());
		responseStatusObject.setStatusString(StatusCodeEnum.SUCCESS.getStatusDes());
	}

	/**
	 * Takes the code and message as given, without checking them against StatusCodeEnum.
	 */
	public Response(int code, String message) {
		responseStatusObject.setStatusCode(code);
		responseStatusObject.setStatusString(message);
	}

	public ResponseStatusObject getResponseStatusObject() {
		return responseStatusObject;
	}

	public void setResponseStatusObject(ResponseStatusObject responseStatusObject) {
		this.responseStatusObject = responseStatusObject;
	}

	public int getRecordStartNo() {
		return recordStartNo;
	}

	public void setRecordStartNo(int recordStartNo) {
		this.recordStartNo = recordStartNo;
	}

	public int getReturnNum() {
		return returnNum;
	}

	public void setReturnNum(int returnNum) {
		this.returnNum = returnNum;
	}

	public long getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(long totalNum) {
		this.totalNum = totalNum;
	}

	public R getResult() {
		return result;
	}

	public void setResult(R result) {
		this.result = result;
	}
}
