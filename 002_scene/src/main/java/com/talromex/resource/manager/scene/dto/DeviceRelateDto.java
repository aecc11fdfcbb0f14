/*
 * Request body that ties a list of DeviceRelate entries to one scene and device type; Lombok @Data
 * generates the accessors that Jackson and Swagger use to read and write it.
 */
package com.talromex.resource.manager.scene.dto;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel
@JsonNaming(PropertyNamingStrategy.UpperCamelCaseStrategy.class)
@Data
public class DeviceRelateDto {
    @ApiModelProperty(value = "场景id")
    private String sceneID;
    @ApiModelProperty(value = "设备类型")
    private String deviceType;
    @ApiModelProperty(value = "关联摄像机")
    private List<DeviceRelate> deviceRelates;
}
