/*
 * Pairs each status code with a description; the codes run 0 to 9 with no gaps, and callers read
 * the number through getStatusCode and the text through getStatusDes.
 */
package com.talromex.pci.common.enums;

/**
 * @Description:  国标状态码
 **/
public enum StatusCodeEnum {

    /**
     * Codes 0 to 9 match the ordinals; use getStatusCode rather than ordinal().
     */
    SUCCESS(0, "请求处理成功"),
    OTHER_ERROR(1,"其他未知错误"),
    DEVICE_BUSY(2,"设备忙"),
    /**
     * The description ends in a colon so error detail can follow it.
     */
    SERVER_ERROR(3,"服务端异常,异常信息:"),
    INVALID_OPERATION(4,"无效操作"),
    INVALID_XML_FORMAT(5,"XML格式无效"),
    INVALID_XML_CONTENT(6,"XML内容无效"),
    NVALID_JSON_FORMAT(7,"JSON格式无效"),
    INVALID_JSON_CONTENT(8,"JSON内容无效"),
    REBOOT(9,"系统重启中");

    /**
     * The number clients see; CommonLibraryTest compares it with the code inside a Response.
     */
    private int statusCode;

    private String statusDes;

    StatusCodeEnum(int statusCode,String statusDes){
        this.statusCode = statusCode;
        this.statusDes = statusDes;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDes() {
        return statusDes;
    }
}
