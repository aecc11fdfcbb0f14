/*
 * Runs before each handler and, when the handler method or its class carries @ResponseResult,
 * stores that annotation in the request under RESPONSE-RESULT; requests without it get no
 * attribute.
 */
package com.talromex.resource.manager.scene.common.interceptor;

import com.talromex.resource.manager.scene.common.vo.ResponseResult;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * @descriptor 标记需要包装返回结果的请求：处理器的类或方法带有@ResponseResult时，放入请求属性RESPONSE-RESULT，供ResponseResultHandler读取
 */
public class ResponseResultInterceptor implements HandlerInterceptor {

    /**
     * Attribute name shared with the reader as a plain string; both sides must use the same text.
     */
    private static final String RESPONSE_RESULT = "RESPONSE-RESULT";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Only controller methods can carry the annotation; other handlers, such as resource
        // handlers, pass through untouched.
        if (handler instanceof HandlerMethod) {
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            ResponseResult responseResult = handlerMethod.getMethodAnnotation(ResponseResult.class);
            // The method's own annotation wins; the class annotation is only the fallback.
            if (responseResult == null) {
                responseResult = handlerMethod.getBeanType().getAnnotation(ResponseResult.class);
            }
            if (responseResult != null) {
                request.setAttribute(RESPONSE_RESULT, responseResult);
            }
        }
        // Always true, so the interceptor never stops a request.
        return true;
    }
}
