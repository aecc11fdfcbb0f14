package com.talromex.pci.common.constant;

/**
 * 包含记录内容的restful接口响应中通用的json字段名称
 *
 */
public class RecordInfoJsonKey {

    /**
     * 起始记录号，需调用者填写。结果集中第一条记录编号
     */
    public static final String RECORD_START_NO = "RecordStartNo";

    /**
     * 一次查询限制的最大记录数，需调用者填写。指定1则明确要求仅返回一条返回记录
     */
    public static final String RETURN_NUM = "ReturnNum";

    /**
     * 总记录数。调用者忽略，此为结果集中的总记录数，为0表示根据检索条件没有检索到资源
     */
    public static final String TOTAL_NUM = "TotalNum";
}
