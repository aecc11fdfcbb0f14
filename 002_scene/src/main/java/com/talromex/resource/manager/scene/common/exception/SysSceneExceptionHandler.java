/*
 * Turns exceptions thrown from controllers into ErrorResult bodies, always sent with HTTP status
 * 200, so callers must read the code in the body. Spring picks the handler whose declared type is
 * closest to the thrown exception, so the RuntimeException handler only sees runtime exceptions
 * that no more specific handler here covers. Bad input is logged at warn level, and other failures
 * at error level with the stack trace.
 */
package com.talromex.resource.manager.scene.common.exception;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;
import com.talromex.resource.manager.scene.common.vo.ErrorResult;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.bind.ServletRequestBindingException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;
import org.springframework.web.multipart.MaxUploadSizeExceededException;

@ControllerAdvice
public class SysSceneExceptionHandler {
    private static final Logger LOG = LoggerFactory.getLogger(SysSceneExceptionHandler.class);

    @ExceptionHandler(ServletRequestBindingException.class)
    public ResponseEntity<ErrorResult> handleServletRequestBindingException(ServletRequestBindingException e) throws Exception {
        LOG.warn("请求参数异常: {}", e.getMessage());
        // Covers missing request parameters, headers and similar binding failures. The framework
        // message is appended so that the caller sees which item was missing.
        ErrorResult vo = new ErrorResult(ErrorCode.INPUT_ERROR.getCode(), "缺少请求参数: " + e.getMessage());
        return new ResponseEntity<ErrorResult>(vo, HttpStatus.OK);
    }

    @ExceptionHandler(MethodArgumentTypeMismatchException.class)
    public ResponseEntity<ErrorResult> handleMethodArgumentTypeMismatchException(MethodArgumentTypeMismatchException e) throws Exception {
        LOG.warn("输入参数异常: {}", e.getName() + "数据类型错误");
        // getName is the parameter name, so a parameter id sent as "abc" for a Long yields the
        // message "id数据类型错误" with code 10002.
        ErrorResult vo = new ErrorResult(ErrorCode.FIELD_VALIDATE_ERROR.getCode(), e.getName() + "数据类型错误");
        return new ResponseEntity<ErrorResult>(vo, HttpStatus.OK);
    }

    @ExceptionHandler(HttpMessageNotReadableException.class)
    public ResponseEntity<ErrorResult> handleHttpMessageNotReadableException(HttpMessageNotReadableException e) throws Exception {
        LOG.warn("输入参数异常: {}", e.getMessage());
        StringBuilder strBuilder = new StringBuilder();
        // An InvalidFormatException cause means the JSON parsed but a value could not be
        // converted. Any other cause, including a missing or malformed body, is reported as
        // missing JSON.
        if (e.getCause() != null && e.getCause() instanceof InvalidFormatException) {
            InvalidFormatException exception = (InvalidFormatException) e.getCause();
            // The path runs from the root object down, so {"user":{"age":"x"}} with an int age
            // gives "[user数据类型错误] [age数据类型错误] ". Array elements add a null field name.
            for (JsonMappingException.Reference reference : exception.getPath()) {
                strBuilder.append("[").append(reference.getFieldName()).append("数据类型错误").append("] ");
            }
        } else {
            strBuilder.append("缺少Json参数");
        }
        // The raw exception message follows a comma, so the text holds both the summary and
        // Jackson's detail.
        ErrorResult vo = new ErrorResult(ErrorCode.INPUT_ERROR.getCode(), strBuilder.toString() + "," + e.getMessage());
        return new ResponseEntity<ErrorResult>(vo, HttpStatus.OK);
    }


    @ExceptionHandler(ConstraintViolationException.class)
    public ResponseEntity<ErrorResult> handleMethodValidateFailException(ConstraintViolationException e) {

        Set<ConstraintViolation<?>> violations = e.getConstraintViolations();
        StringBuilder strBuilder = new StringBuilder();
        // Violations come from a Set, so their order in the message is not fixed, and an empty set
        // leaves the message empty.
        for (ConstraintViolation<?> violation : violations) {
            strBuilder.append("[").append(violation.getMessage()).append("] ");
        }
        ErrorResult vo = new ErrorResult(ErrorCode.INPUT_ERROR.getCode(), strBuilder.toString());
        LOG.warn("输入参数异常: {}", vo.getMessage());
        return new ResponseEntity<ErrorResult>(vo, HttpStatus.OK);
    }

    /**
     * @descriptor 文件上传大小超过限制
     */
    @ExceptionHandler(MaxUploadSizeExceededException.class)
    public ResponseEntity<ErrorResult> handleMaxUploadSizeExceededException(MaxUploadSizeExceededException e) {
        LOG.error("文件大小超过上传限制: ", e);
        return new ResponseEntity(new ErrorResult(ErrorCode.FILE_SIZE_ERROR.getCode(), ErrorCode.FILE_SIZE_ERROR.getMessage()), HttpStatus.OK);
    }

    /**
     * @descriptor 系统异常处理
     */
    @ExceptionHandler(RuntimeException.class)
    public ResponseEntity<ErrorResult> handleUnknowExcpetion(RuntimeException e) {
        LOG.error("系统异常: ", e);
        // Uses the literal code 9999 and the exception's own message, which is null for exceptions
        // created without one.
        return new ResponseEntity(new ErrorResult(9999, e.getMessage()), HttpStatus.OK);
    }

    /**
     * @descriptor 自定义异常处理
     */
    @ExceptionHandler(SysSceneException.class)
    public ResponseEntity<ErrorResult> handleSysSceneException(SysSceneException e) {
        LOG.error("场景异常: ", e);
        // Code and message are read from the SysSceneException, which ExceptionUtil builds from
        // the caller's code and text.
        return new ResponseEntity(new ErrorResult(e.getCode(), e.getMessage()), HttpStatus.OK);
    }
}
