/*
 * Carries a scene-tree query: a comma-separated string of scene IDs and a flag saying whether the
 * result should be limited by permission.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 场景权限条件查询树
 */
@ApiModel(value = "场景权限条件查询树")
@Data
@NoArgsConstructor
public class SceneTreeDto {
    @ApiModelProperty(value = "有权限的场景ID,通过逗号分隔")
    private String sceneIds;
    /**
     * The initializer makes a newly built instance unfiltered (false), but setPermission accepts
     * null, so code reading getPermission must allow for a null value.
     */
    @ApiModelProperty(value = "如果值为true,表示需要权限过滤，如果为false，表示获取全部")
    private Boolean permission = false;

    public String getSceneIds() {
        return sceneIds;
    }

    public Boolean getPermission() {
        return permission;
    }

    public void setSceneIds(final String sceneIds) {
        this.sceneIds = sceneIds;
    }

    public void setPermission(final Boolean permission) {
        this.permission = permission;
    }
}
