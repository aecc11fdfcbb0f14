/*
 * Carries the conditions for a batch scene query: an optional scene ID and name, plus a department
 * code that the API model marks as required.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 批量查询场景查询条件
 *
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "批量查询场景查询条件", description = "批量查询场景查询条件")
public class TreeSearchDto {
    @ApiModelProperty(value = "SceneId", required = false)
    private String sceneId;
    @ApiModelProperty(value = "Name", required = false)
    private String name;
    @ApiModelProperty(value = "DeptCode", required = true)
    private String deptCode;

    public String getSceneId() {
        return sceneId;
    }

    public String getName() {
        return name;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setSceneId(final String sceneId) {
        this.sceneId = sceneId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDeptCode(final String deptCode) {
        this.deptCode = deptCode;
    }
}
