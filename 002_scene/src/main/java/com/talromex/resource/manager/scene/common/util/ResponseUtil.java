/*
 * Builds the RwResponse envelopes that ResponseResultHandler sends: success with a single value,
 * success with paging fields, or failure from an ErrorResult. Every variant sets statusCode 200,
 * business code S01003 and a localTime stamp, and they differ only in opCode, opDesc and the
 * payload fields.
 */
package com.talromex.resource.manager.scene.common.util;

import com.alibaba.fastjson.JSON;
import com.talromex.resource.manager.scene.common.entity.PageBean;
import com.talromex.resource.manager.scene.common.exception.ErrorCode;
import com.talromex.resource.manager.scene.common.exception.SysSceneException;
import com.talromex.resource.manager.scene.common.vo.ErrorResult;
import com.talromex.resource.manager.scene.common.vo.RwResponse;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.http.HttpStatus;

/**
 * 
 * @descriptor 封装返回格式的ResponseUtil方法：返回成功，返回错误，返回分页查询结果
 */
public class ResponseUtil {

    /**
     * Formats the current local time as 14 digits, from year down to second, with no separators.
     * DateTimeFormatter is immutable, so one shared instance can serve concurrent requests.
     */
    public static DateTimeFormatter sdf = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    public static String getResponseStringOk(String message) {

        RwResponse response = new RwResponse();
        ResponseUtil.initSuccessData(response);
        response.setData(message);

        try {
            // Any fastjson serialization failure is rethrown as a SysSceneException built from
            // SERIALIZE_ERROR.
            return JSON.toJSONString(response);
        } catch (Exception e) {
            throw new SysSceneException(ErrorCode.SERIALIZE_ERROR);
        }
    }

    public static RwResponse getRwResponseObjectOk(Object data) {

        RwResponse response = new RwResponse();
        ResponseUtil.initSuccessData(response);
        response.setData(data);
        return response;
    }


    public static RwResponse getRwResponseObjectFail(ErrorResult errorResult) {

        RwResponse response = new RwResponse();
        // The failure envelope still reports statusCode 200 and carries the error only in opCode
        // and opDesc. Data is never set here.
        response.setOpCode(errorResult.getCode());
        response.setStatusCode(HttpStatus.OK.value());
        response.setOpDesc(errorResult.getMessage());
        response.setBussinessCode("S01003");
        response.setLocalTime(sdf.format(LocalDateTime.now()));
        return response;
    }

    public static RwResponse getRwResponsePageOk(PageBean resultList) {
        RwResponse response = new RwResponse();
        response.setPage(resultList.getPages());
        response.setTotal(resultList.getTotal());
        response.setData(resultList.getData());
        response.setPageSize(resultList.getPageSize());


        // These success fields match initSuccessData, since SUCCESS's message is also "成功".
        response.setOpCode(ErrorCode.SUCCESS.getCode());
        response.setStatusCode(HttpStatus.OK.value());
        response.setOpDesc("成功");
        response.setBussinessCode("S01003");
        response.setLocalTime(sdf.format(LocalDateTime.now()));
        return response;
    }

    /**
     * Shared by the two success builders that carry non-paged data.
     */
    private static void initSuccessData(RwResponse response) {
        response.setOpCode(ErrorCode.SUCCESS.getCode());
        response.setStatusCode(HttpStatus.OK.value());
        response.setOpDesc(ErrorCode.SUCCESS.getMessage());
        response.setBussinessCode("S01003");
        response.setLocalTime(sdf.format(LocalDateTime.now()));
    }
}
