/*
 * A device with its type, area code and direction.
 */
package com.talromex.resource.manager.scene.entity;

import lombok.Data;

/**
 * 设备
 */
@Data
public class Device {

    private String id;

    private String name;

    private String type;

    private String orgCode;

    private String direction;
}
