/*
 * Serializable entity with no fields beyond BaseEntity.
 */
package com.talromex.resource.manager.scene.entity;

import com.talromex.resource.manager.scene.entity.base.BaseEntity;

/**
 * 子场景图片
 */
public class SubImageInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
