/*
 * Carries an SQL text given by the user.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class UserSQL {
    @ApiModelProperty(value = "用户自定义sql")
    private String sql;
}
