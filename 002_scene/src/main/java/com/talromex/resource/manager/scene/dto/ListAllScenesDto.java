/*
 * Optional filters for listing scenes; any field left null is simply absent from the request.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class ListAllScenesDto {

    @ApiModelProperty(value = "场景id", required = false)
    private String sceneId;
    @ApiModelProperty(value = "场景类型", required = false)
    private Integer sceneType;
    @ApiModelProperty(value = "部门编码", required = false)
    private String deptCode;
    /**
     * The keyword is matched against scene names.
     */
    @ApiModelProperty(value = "查询关键字，用于场景名称匹配", required = false)
    private String keyword;
}
