/*
 * An error code with its message, for error bodies.
 */
package com.talromex.resource.manager.scene.common.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 错误结果：错误码和提示信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ErrorResult {

    private int code;

    private String message;
}
