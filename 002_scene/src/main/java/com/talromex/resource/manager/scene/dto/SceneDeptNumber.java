/*
 * The number of scenes in one department, named by code and name.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 部门的场景数量
 */
@ApiModel
@Data
public class SceneDeptNumber {
    @ApiModelProperty(value = "部门编码")
    private String deptCode;
    @ApiModelProperty(value = "部门名称")
    private String deptName;
    /**
     * Boxed, so it is null until set.
     */
    @ApiModelProperty(value = "场景数量")
    private Integer sceneNumber;
}
