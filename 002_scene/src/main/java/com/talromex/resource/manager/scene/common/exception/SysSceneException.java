/*
 * Unchecked exception that carries an int error code next to its message.
 */
package com.talromex.resource.manager.scene.common.exception;

/**
 * 场景系统运行时异常，携带错误码
 */
public class SysSceneException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int code;

    public SysSceneException(int code, String message) {
        super(message);
        this.code = code;
    }

    public SysSceneException(ErrorCode errorCode) {
        // Copies code and message out of the ErrorCode; the ErrorCode itself is not kept.
        this(errorCode.getCode(), errorCode.getMessage());
    }

    public int getCode() {
        return code;
    }
}
