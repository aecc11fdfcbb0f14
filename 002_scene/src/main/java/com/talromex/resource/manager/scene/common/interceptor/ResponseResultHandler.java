/*
 * Wraps controller return values in the RwResponse envelope just before they are written, but only
 * for requests that carry a RESPONSE-RESULT attribute. supports decides this per request, and
 * beforeBodyWrite converts the body by its runtime type. Error results become failure envelopes,
 * paged results become paged envelopes, and anything else becomes a plain success envelope.
 */
package com.talromex.resource.manager.scene.common.interceptor;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;
import com.talromex.resource.manager.scene.common.entity.PageBean;
import com.talromex.resource.manager.scene.common.util.ResponseUtil;
import com.talromex.resource.manager.scene.common.vo.ErrorResult;
import com.talromex.resource.manager.scene.common.vo.ResponseResult;
import com.talromex.resource.manager.scene.common.vo.RwResponse;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 
 * @descriptor 对响应结果进行统一包装处理
 */
@ControllerAdvice
public class ResponseResultHandler implements ResponseBodyAdvice<Object> {

    private static final Logger log = LoggerFactory.getLogger(ResponseResultHandler.class);
    private static final String RESPONSE_RESULT = "RESPONSE-RESULT";

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        // Outside a servlet request thread there are no request attributes, so sra is null and the
        // body is left unwrapped.
        ServletRequestAttributes sra = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = null;
        if (sra != null) {
            request = sra.getRequest();
        }
        ResponseResult responseResult = null;
        if (request != null) {
            responseResult = (ResponseResult) request.getAttribute(RESPONSE_RESULT);
        }
        // Only the presence of the attribute is tested; its contents are not otherwise used.
        return responseResult != null;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
                                  Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest request, ServerHttpResponse response) {

        if (body instanceof ErrorResult) {
            return ResponseUtil.getRwResponseObjectFail((ErrorResult) body);
        }

        // A String body is normally written by Spring's String converter, which cannot take an
        // RwResponse object, so the envelope is serialized to a JSON string here instead.
        if (body instanceof String) {
            return ResponseUtil.getResponseStringOk((String) body);
        }

        // Bodies already in the envelope pass through unchanged, so they are never wrapped twice.
        if (body instanceof RwResponse) {
            return body;
        }

        // A PageHelper Page or PageInfo is first copied into a PageBean, so all three paged types
        // fill the same page, total and pageSize fields.
        if (body instanceof Page) {
            return ResponseUtil.getRwResponsePageOk(new PageBean<Object>((Page<Object>) body));
        }

        if (body instanceof PageInfo) {
            return ResponseUtil.getRwResponsePageOk(new PageBean<Object>((PageInfo<Object>) body));
        }

        if (body instanceof PageBean) {
            return ResponseUtil.getRwResponsePageOk((PageBean) body);
        }

        // Everything else, including a null body, becomes the data of a success envelope.
        return ResponseUtil.getRwResponseObjectOk(body);
    }
}
