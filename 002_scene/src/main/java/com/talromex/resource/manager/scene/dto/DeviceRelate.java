/*
 * One device to relate to a scene with its direction, read from JSON such as
 * {"DeviceId":"x","Direction":"north"} in DeviceRelateJobsTest.
 */
package com.talromex.resource.manager.scene.dto;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * JSON keys are upper camel case, as in DeviceRelateDto: DeviceId and Direction.
 */
@ApiModel
@JsonNaming(PropertyNamingStrategy.UpperCamelCaseStrategy.class)
@Data
public class DeviceRelate {
    /**
     * Lower camel in Java; the naming strategy maps it to DeviceId.
     */
    @ApiModelProperty(value = "设备id")
    private String deviceId;
    @ApiModelProperty(value = "方向")
    private String direction;
}
