/*
 * Bundles the conditions for looking up scenes and their child scenes from a list of scene IDs.
 * The query can be narrowed by scene type, department code and a flag for child scenes only.
 * isSearchAll starts as false, and its API description says that when it is true the ID list is
 * not applied as a condition.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 根据场景id列表查询场景及子场景信息查询条件
 *
 */
@ApiModel(value = "根据场景id列表查询场景及子场景信息查询条件", description = "查询条件")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ScenesBySceneIdsSearchDto {
    @ApiModelProperty(name = "SceneIdList", value = "场景id列表", required = true)
    private List<String> sceneIdList;

    /**
     * Unlike isSearchAll, this flag has no initializer, so it is null until it is set, and code
     * reading it should handle null separately from false.
     */
    @ApiModelProperty(name = "isOnlySearchChild", value = "是否只查询子场景", required = false)
    private Boolean isOnlySearchChild;

    @ApiModelProperty(name = "sceneType", value = "场景类型", required = false)
    private Integer sceneType;

    @ApiModelProperty(name = "deptCode", value = "部门编码", required = false)
    private String deptCode;

    @ApiModelProperty(name = "isSearchAll", value = "isSearchAll=true,场景id列表查询条件无效", required = false)
    private Boolean isSearchAll = false;

    public List<String> getSceneIdList() {
        return sceneIdList;
    }

    public Boolean getIsOnlySearchChild() {
        return isOnlySearchChild;
    }

    public Integer getSceneType() {
        return sceneType;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public Boolean getIsSearchAll() {
        return isSearchAll;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through this object.
     */
    public void setSceneIdList(final List<String> sceneIdList) {
        this.sceneIdList = sceneIdList;
    }

    public void setIsOnlySearchChild(final Boolean isOnlySearchChild) {
        this.isOnlySearchChild = isOnlySearchChild;
    }

    public void setSceneType(final Integer sceneType) {
        this.sceneType = sceneType;
    }

    public void setDeptCode(final String deptCode) {
        this.deptCode = deptCode;
    }

    public void setIsSearchAll(final Boolean isSearchAll) {
        this.isSearchAll = isSearchAll;
    }
}
