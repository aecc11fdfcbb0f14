/*
 * One scene id together with the code of its department.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 部门下的场景id
 */
@ApiModel
@Data
public class SceneIdsByDeptCode {
    @ApiModelProperty(value = "场景id")
    private String sceneId;
    @ApiModelProperty(value = "部门编码")
    private String deptCode;
}
