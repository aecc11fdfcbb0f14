/*
 * The number of devices related to one scene.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 场景的设备数量
 */
@ApiModel
@Data
public class SceneDeviceNumber {
    /**
     * The JSON names sceneId and deviceNumber match what BeehiveJobsTest reads.
     */
    @ApiModelProperty(value = "场景id")
    private String sceneId;
    @ApiModelProperty(value = "设备数量")
    private Integer deviceNumber;
}
