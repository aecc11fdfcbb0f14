/*
 * Holds the filters for listing devices that are not yet linked to a scene. The device type is
 * marked required in the API model, and the organisation code, device name and parent scene ID are
 * optional. Every field is a String with no initializer, so a filter that is left out stays null.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取未关联设备的设备列表
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "获取场景未关联的设备", description = "获取场景未关联的设备")
public class SceneUnRelateResourceSearchDto {
    @ApiModelProperty(value = "DeviceType", required = true)
    private String deviceType;

    @ApiModelProperty(value = "OrgCode", required = false)
    private String orgCode;

    @ApiModelProperty(value = "DeviceName", required = false)
    private String deviceName;

    @ApiModelProperty(value = "ParentSceneID", required = false)
    private String parentSceneId;

    public String getDeviceType() {
        return deviceType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getParentSceneId() {
        return parentSceneId;
    }

    /**
     * The required flag on deviceType is only API documentation, and this setter stores null or
     * empty values without checking them.
     */
    public void setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOrgCode(final String orgCode) {
        this.orgCode = orgCode;
    }

    public void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    public void setParentSceneId(final String parentSceneId) {
        this.parentSceneId = parentSceneId;
    }
}
