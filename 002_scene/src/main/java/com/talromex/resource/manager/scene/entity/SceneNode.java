/*
 * Holds scenes as an in-memory tree. Each node copies the display and ownership fields of one
 * Scene, records its depth and keeps a list of child nodes. Callers build a root with a level, add
 * children with setChild and find any node below it by numeric id with findChild.
 */
package com.talromex.resource.manager.scene.entity;

import com.talromex.resource.manager.scene.entity.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SceneNode extends BaseEntity {
    private static final long serialVersionUID = 5154435417635704495L;

    private int         id;
    private String      label;
    private int         level;
    private List<SceneNode>  children;
    private String      deptCode;
    private String      orgCode;
    private String      addr;
    private String      deptName;
    private String      parentSceneId;
    private String      orgName;

    public SceneNode(Scene scene, int level) {
        // The scene id must be a numeric string. Integer.parseInt throws NumberFormatException on
        // a null or non-numeric id, so no node is built for such a scene.
        this.id = Integer.parseInt(scene.getSceneId());
        this.label = scene.getName();
        this.level = level;
        this.children = new ArrayList<>();
        this.deptCode = scene.getDeptCode();
        this.orgCode = scene.getOrgCode();
        this.addr = scene.getAddr();
        this.deptName = scene.getDeptName();
        this.parentSceneId = scene.getParentSceneId();
        this.orgName = scene.getOrgName();
    }

    /**
     * This takes a SceneNode, not an Object, so it does not override Object.equals; collections
     * still compare nodes by identity. It compares ids only and throws NullPointerException on a
     * null argument.
     */
    public boolean equals(SceneNode sceneNode) {
        return this.id == sceneNode.id;
    }

    // Depth-first search for the node with the given id in this subtree
    public SceneNode findChild(int id) {
        if (this.id == id) {
            return this;
        }
        if (null == children || children.size() == 0) {
            return null;
        }
        SceneNode ret = null;
        for (SceneNode t : children) {
            ret = t.findChild(id);
            if (null != ret) {
                break;
            }
        }
        return ret;
    }

    // Adds the scene as a direct child one level below this node
    public void setChild(Scene scene) {
        // Lombok's setter can leave children null, so the list is made again before use.
        if (children == null) {
            children = new ArrayList<>();
        }
        // A child sits one level deeper than its parent; under a root at level 0 the new node gets
        // level 1.
        children.add(new SceneNode(scene, level + 1));
    }
}
