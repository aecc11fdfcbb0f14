/*
 * Query for devices linked to one scene, narrowed by device type and optionally by org code and
 * device name.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(value="获取场景关联的设备", description = "获取场景关联的设备")
public class SceneRelateResourceSearchDto {

    @ApiModelProperty(value="SceneID", required = true)
    private String sceneID;
    @ApiModelProperty(value="DeviceType", required = true)
    private String deviceType;
    @ApiModelProperty(value = "OrgCode", required = false)
    private String orgCode;
    @ApiModelProperty(value = "DeviceName", required = false)
    private String deviceName;
}
