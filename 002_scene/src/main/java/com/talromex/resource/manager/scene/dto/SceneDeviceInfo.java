/*
 * One relation of a device to a scene: the scene's id and name, the device's id and type, and the
 * direction.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 场景设备关联信息
 */
@ApiModel
@Data
public class SceneDeviceInfo {
    @ApiModelProperty(value = "场景id")
    private String sceneId;
    @ApiModelProperty(value = "场景名称")
    private String sceneName;
    @ApiModelProperty(value = "设备id")
    private String deviceId;
    @ApiModelProperty(value = "设备类型")
    private String deviceType;
    @ApiModelProperty(value = "方向")
    private String direction;
}
