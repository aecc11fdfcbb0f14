/*
 * Serializable base type with no fields.
 */
package com.talromex.resource.manager.scene.entity.base;

import java.io.Serializable;

/**
 * 实体基类
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
