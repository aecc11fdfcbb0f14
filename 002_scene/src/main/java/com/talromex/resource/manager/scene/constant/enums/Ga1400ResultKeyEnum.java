/*
 * Names the result keys for national-standard API responses, pairing a single-object key with a
 * list key for scenes, scene trees, related and unrelated resources.
 */
package com.talromex.resource.manager.scene.constant.enums;

/**
 * @Description: (国标ApIResultKey)
 **/
public enum Ga1400ResultKeyEnum {
    //场景索引表
    SceneObject,
    SceneListObject,
    //场景树状结构
    SceneTreeObject,
    SceneTreeListObject,
    //关联资源表
    RelateResourceListObject,
    RelateResourceObject,
    //未关联资源表
    UnrelateResourceListObject,
    UnrelateResourceObject
}
