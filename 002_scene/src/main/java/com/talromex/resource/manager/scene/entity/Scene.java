/*
 * Holds one scene record: its name, corner coordinates, region and department codes, road and
 * weather details and a list of sub-images, with the accessors generated by Lombok @Data. The
 * custom setters replace the generated ones: the time setters cut values to 19 characters, and the
 * coordinate setters cut values to a fixed width or report an input error. The @NotEmpty rules
 * mark the fields that javax.validation requires. getTreeVo turns a scene into a tree node linked
 * by sceneId and parentSceneId.
 */
package com.talromex.resource.manager.scene.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talromex.resource.manager.scene.common.TreeVo;
import com.talromex.resource.manager.scene.common.exception.ErrorCode;
import com.talromex.resource.manager.scene.common.util.ExceptionUtil;
import com.talromex.resource.manager.scene.entity.base.BaseEntity;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>Description:场景<p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class Scene  extends BaseEntity {

    private static final long serialVersionUID = -5063039763930511584L;
    /**
     * Becomes the tree node id in getTreeVo, and parentSceneId becomes its parent id.
     */
    private String sceneId;

    @NotEmpty(message = "场景名称不能为空")
    private String name;

    /**
     * The corner coordinates are kept as strings, so the setters below can cut them by character
     * count.
     */
    @NotEmpty(message = "leftupx不能为空")
    private String leftupx;

    @NotEmpty(message = "leftupy不能为空")
    private String leftupy;

    @NotEmpty(message = "rightdownx不能为空")
    private String rightdownx;

    @NotEmpty(message = "rightdowny不能为空")
    private String rightdowny;

    @NotEmpty(message = "场景地址不能为空")
    private String addr;

    private String description;

    @NotEmpty(message = "行政区划不能为空")
    private String orgCode;

    private String nodeFlag;

    private Integer status;

    private Integer flowStatThreshold;

    private Integer isPersonflow;

    private String createTime;

    private String updateTime;

    private String fullViewCameraId;

    private String thumbnailImage;

    private String importDbId;

    private Integer sceneSort;

    private Integer placeType;

    private String geom;

    private String orgName;

    @NotEmpty(message = "部门编码不能为空")
    private String deptCode;

    private String deptName;

    private String parentSceneId;

    private Integer isVirtualScene;

    /**
     * infoKind, temperature and importance are primitives, so they read as 0 when unset, whereas
     * the Integer fields read as null.
     */
    private int infoKind;

    private String sourceId;

    private String deviceId;

    private String beginTime ;

    private String weatherType;

    private String sceneDescribe;

    private String sceneType;

    private String roadAlignmentType;

    private String roadTerraintype;

    private String roadSurfaceType;

    private String roadCoditionType;

    private String roadJunctionSectionType;

    private String roadLightingType;

    private String illustration;

    private String windDirection;

    private String illumination;

    private String fieldCondition;

    private double temperature;

    private String humidity;

    private String populationDensity;

    private String denseDegree;

    private int importance;


    /**
     * 子场景图片列表
     */
    private List<SubImageInfo> subImageList;


    public void setCreateTime(String createTime) {
        // Keeps the leading "yyyy-MM-dd HH:mm:ss" part, which is 19 characters, and drops any
        // fractional seconds; shorter or null input is kept as it is.
        this.createTime = createTime != null && createTime.length() > 19 ? createTime.substring(0, 19) : createTime;  // 获取到年月日时分秒
    }


    public void setUpdateTime(String updateTime) {
        // Works like setCreateTime: a 23-character value with milliseconds becomes its first 19
        // characters.
        this.updateTime = updateTime != null && updateTime.length() > 19 ? updateTime.substring(0, 19) : updateTime;  // 获取到年月日时分秒
    }

    // 坐标截取固定长度，长度不足时报输入错误
    public void setLeftupx(String leftupx) {
        try {
            // Keeps the first 10 characters, so an 11-character value loses its last one; a null
            // or shorter value makes substring throw.
            this.leftupx = leftupx.substring(0, 10);
        } catch (Exception e) {
            // The failure is reported with the INPUT_ERROR code, and the field keeps its old
            // value.
            ExceptionUtil.throwError(ErrorCode.INPUT_ERROR.getCode(), "leftupx 字段过短！最小长度为11");
        }

    }

    public void setLeftupy(String leftupy) {
        try {
            // The y coordinates keep 9 characters, one fewer than the x coordinates.
            this.leftupy = leftupy.substring(0, 9);
        } catch (Exception e) {
            ExceptionUtil.throwError(ErrorCode.INPUT_ERROR.getCode(), "leftupy 字段过短！最小长度为10");
        }

    }

    public void setRightdownx(String rightdownx) {
        try {
            this.rightdownx = rightdownx.substring(0, 10);
        } catch (Exception e) {
            ExceptionUtil.throwError(ErrorCode.INPUT_ERROR.getCode(), "rightdownx 字段过短！最小长度为11");
        }

    }

    public void setRightdowny(String rightdowny) {
        try {
            this.rightdowny = rightdowny.substring(0, 9);
        } catch (Exception e) {
            ExceptionUtil.throwError(ErrorCode.INPUT_ERROR.getCode(), "rightdowny字段过短！最小长度为10");
        }
    }

    /**
     * Without this, JSON output would hold a treeVo property whose value is this same scene, so
     * serialization would recurse.
     */
    @JsonIgnore
    public TreeVo getTreeVo() {
        TreeVo treeVo = new TreeVo();
        treeVo.setId(sceneId);
        treeVo.setText(name);
        treeVo.setParentId(parentSceneId);
        // Every node is built with auth set to false.
        treeVo.setAuth(false);
        // The node carries the whole scene, so tree consumers can read every field without another
        // lookup.
        treeVo.setValue(this);
        return treeVo;
    }
}
