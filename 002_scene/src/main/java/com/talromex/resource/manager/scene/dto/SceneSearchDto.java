/*
 * Query conditions for scenes by id list, department code, scene type and child inclusion, with
 * paging.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 蜂巢场景查询条件
 */
@Data
@ApiModel(value = "蜂巢场景查询条件")
public class SceneSearchDto {
    private static final long serialVersionUID = -8483371252938355720L;

    @ApiModelProperty(value = "场景ID列表")
    private List<String> sceneIdList;

    /**
     * Department code is matched exactly, not fuzzily.
     */
    @ApiModelProperty(value = "部门编码，不模糊查询")
    private String deptCode;

    /**
     * Boolean wrapper, so it may be null when omitted; Lombok names its accessors
     * getIsSearchChild() and setIsSearchChild().
     */
    @ApiModelProperty(value = "是否查询子场景")
    private Boolean isSearchChild;

    @ApiModelProperty(value = "场景类型")
    private Integer sceneType;

    //分页信息
    private PageInfoDto pageInfo;
}
