package com.talromex.pci.common.constant;

/**
 * restful响应通用的反馈状态json
 *
 */
public class ViidResponseStatusJsonKey {
	
    /**
     * 请求的URL
     */
    public static final String REQUESTURL = "RequestURL";
    
    /**
     * 状态码
     */
    public static final String STATUSCODE = "StatusCode";
    
    /**
     * 状态描述(详细的状态描述)
     */
    public static final String STATUSSTRING = "StatusString";
    
    /**
     * 对象ID
     */
    public static final String ID = "Id";
    
    /**
     * 异步返回时间
     */
    public static final String LOCALTIME = "LocalTime";
    
    /**
     * 请求响应状态记录(针对单个对象)
     */
    public static final String RESPONSESTATUSOBJECT = "ResponseStatusObject";
    
    /**
     * 请求集合(针对多个对象)
     */
    public static final String RESPONSESTATUSLISTOBJECT = "ResponseStatusListObject";
}
