/*
 * Throws SysSceneException from either an explicit code and message or the collected messages of a
 * failed validation BindingResult.
 */
package com.talromex.resource.manager.scene.common.util;

import com.talromex.resource.manager.scene.common.exception.ErrorCode;
import com.talromex.resource.manager.scene.common.exception.SysSceneException;

import java.util.List;

import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

/**
 * 
 * @descriptor 封装抛出异常工具类 ExceptionUtil
 */
public class ExceptionUtil {

    /**
     * @param errorCode 错误码
     * @param message   提示信息
     * @descriptor 抛出系统运行是异常函数
     */
    public static void throwError(Integer errorCode, String message) {
        // Unboxing a null errorCode here throws NullPointerException instead of the scene
        // exception.
        throw new SysSceneException(errorCode.intValue(), message);
    }

    /**
     * @param bindingResult 检验结果
     * @descriptor 参数不合法 抛出参数异常
     */
    public static void throwError(BindingResult bindingResult) {
        StringBuilder error = new StringBuilder();
        List<ObjectError> objectErrorList = bindingResult.getAllErrors();
        // Each default message gets its own trailing semicolon, so "a" and "b" yield "a;b;". With
        // no errors the message is empty, but the method still throws.
        for (ObjectError objectError : objectErrorList) {
            error.append(objectError.getDefaultMessage()).append(";");
        }

        throwError(ErrorCode.INPUT_ERROR.getCode(), error.toString());
    }
}
