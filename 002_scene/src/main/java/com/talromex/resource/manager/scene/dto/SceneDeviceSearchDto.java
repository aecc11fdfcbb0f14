/*
 * Query conditions for devices across a list of scenes, optionally including child scenes, with
 * paging.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 蜂巢场景设备查询条件
 */
@Data
@ApiModel(value = "蜂巢场景设备查询条件")
public class SceneDeviceSearchDto {
    private static final long serialVersionUID = -8483371252938355720L;

    @ApiModelProperty(value = "场景ID")
    private List<String> sceneIdList;

    /**
     * As a primitive boolean this defaults to false and cannot be null; Lombok names its accessors
     * isSearchChild() and setSearchChild().
     */
    @ApiModelProperty(value = "是否查询子场景下设备，0：否1：是；默认0")
    private boolean isSearchChild = false;

    @ApiModelProperty(value = "设备类型")
    private String deviceType;

    //分页信息
    private PageInfoDto pageInfo;
}
