/*
 * Filters for a batch scene query; unset fields are null, except sort.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 批量查询场景查询条件
 */
@Data
@ApiModel(value = "批量查询场景查询条件")
public class BatchQueryScenesDto {

    @ApiModelProperty(value = "行政区划")
    private String orgCode;

    @ApiModelProperty(value = "场景名称，模糊查询")
    private String name;

    @ApiModelProperty(value = "场景分类")
    private String sceneSort;

    @ApiModelProperty(value = "位置类型")
    private String placeType;

    @ApiModelProperty(value = "状态")
    private Integer status;

    @ApiModelProperty(value = "部门编码")
    private String deptCode;

    /**
     * Defaults to ascending sceneId; "-sceneId" sorts descending, as SceneJobsTest sends it.
     */
    @ApiModelProperty(value = "排序字段，前缀-表示降序")
    private String sort = "sceneId";
}
