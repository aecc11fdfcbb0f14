package com.talromex.pci.common.constant;

/**
 * restful接口请求和响应通用的json字段名称
 *
 */
public class CommonRestfulJsonKey {
    /**
     * 服务编号
     */
    public static final String SERVICE_ID = "ServiceId";

    /**
     * 请求编号
     */
    public static final String REQUEST_ID = "RequestId";

    /**
     * 时间戳
     */
    public static final String TIMESTAMP = "Timestamp";

    /**
     * 分页大小
     */
    public static final String PAGE_SIZE = "PageSize";

    /**
     * 分页编码
     */
    public static final String PAGE_CODE = "PageCode";

    /**
     * 请求签名
     */
    public static final String REQUEST_SIGN = "RequestSign";

    /**
     * 参数部分
     */
    public static final String PARAMETERS = "Parameters";

    /**
     * 响应编号
     */
    public static final String RESPONSE_ID = "ResponseId";

    /**
     * 状态码
     */
    public static final String RESPONSE_CODE = "ResponseCode";

    /**
     * 错误信息
     */
    public static final String RESPONSE_MSG = "ResponseMsg";

    /**
     * 响应签名
     */
    public static final String RESPONSE_SIGN = "ResponseSign";
}
