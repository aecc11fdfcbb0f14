/*
 * Pairs each outcome with a numeric code and a Chinese message. ResponseUtil uses SUCCESS (code 0)
 * for the opCode of success envelopes, and the exception handlers and utilities take their codes
 * and messages from the other constants.
 */
package com.talromex.resource.manager.scene.common.exception;

/**
 * 
 * @descriptor 定义系统异常
 */
public enum ErrorCode {

    SUCCESS(0, "成功"),

    DELETE_ERROR(100002, "删除错误"),

    ADD_ERROR(100003, "添加错误"),

    SEARCH_ERROR(100004, "查询错误"),

    INPUT_ERROR(10001, "输入错误!"),

    FIELD_VALIDATE_ERROR(10002, "格式错误!"),

    UNKNOWN_ERROR(99999, "系统错误!"),

    FILE_SIZE_ERROR(10003, "文件大小超过上传限制错误！"),

    SERIALIZE_ERROR(10004, "数据格式序列化异常！"),

    UPDATE_ERROR(10005, "修改失败！"),;

    private int code; //异常代码

    private String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
