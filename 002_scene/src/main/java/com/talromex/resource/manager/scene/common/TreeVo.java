/*
 * A tree node whose parent is named by parentId; childNodes holds the children, and parentTreeVo
 * links back up.
 */
package com.talromex.resource.manager.scene.common;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 树节点VO：id和parentId配置形成的树
 */
@Getter
@Setter
public class TreeVo {

    private String id;

    private String text;

    private String parentId;

    private String parentText;

    private Object value;

    private Boolean auth;

    private Boolean canLook;

    /**
     * Plain int, so it reads 0 until set, while the Boolean fields read null.
     */
    private int deep;

    private Boolean hasChildren;

    private Boolean parent;

    /**
     * Null until children are set, so callers should not assume an empty list.
     */
    private List<TreeVo> childNodes;

    /**
     * Kept out of JSON: the parent lists this node among its children, so writing the link back
     * would recurse.
     */
    @JsonIgnore
    private TreeVo parentTreeVo;
}
