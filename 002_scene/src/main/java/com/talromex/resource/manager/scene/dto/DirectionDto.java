/*
 * Carries one device's new direction within a scene, identified by scene id, device type and
 * device id.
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
@ApiModel(value = "更新方向", description = "更新方向")
public class DirectionDto {
    @ApiModelProperty(value = "场景id", required = true)
    private String sceneId;
    @ApiModelProperty(value = "设备类型", required = true)
    private String deviceType;
    @ApiModelProperty(value = "设备id", required = true)
    private String deviceId;
    @ApiModelProperty(value = "方向", required = true)
    private String direction;
}
