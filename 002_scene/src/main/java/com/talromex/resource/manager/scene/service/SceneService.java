/*
 * Defines the scene operations offered to callers: paged queries, batch add, update and delete of
 * scenes, tree building, scene-device links and counts. Most list methods take page numbers or a
 * PageInfoDto next to their filters. Add and update requests come in the SceneListObject and
 * SceneObject wrappers, so any validation of nested scenes happens on the way in.
 */
package com.talromex.resource.manager.scene.service;

import com.talromex.resource.manager.scene.common.TreeVo;
import com.talromex.resource.manager.scene.dto.DeviceRelateDto;
import com.talromex.resource.manager.scene.dto.ListAllScenesDto;
import com.talromex.resource.manager.scene.dto.PageInfoDto;
import com.talromex.resource.manager.scene.dto.SceneDeptNumber;
import com.talromex.resource.manager.scene.dto.SceneDeviceInfo;
import com.talromex.resource.manager.scene.dto.SceneDeviceNumber;
import com.talromex.resource.manager.scene.dto.SceneDeviceSearchDto;
import com.talromex.resource.manager.scene.dto.SceneIdsByDeptCode;
import com.talromex.resource.manager.scene.dto.SceneSearchDto;
import com.talromex.resource.manager.scene.dto.ScenesBySceneIdsSearchDto;
import com.talromex.resource.manager.scene.entity.Device;
import com.talromex.resource.manager.scene.entity.Scene;
import com.talromex.resource.manager.scene.entity.SceneNode;
import com.talromex.resource.manager.scene.entity.ga1400.SceneListObject;
import com.talromex.resource.manager.scene.entity.ga1400.SceneObject;

import java.util.List;

public interface SceneService {

    /**
     * Six filters mirror SceneMapper.selectAll. sort, pageNum and pageSize select the order and
     * the page. Implementations may throw checked exceptions.
     */
    List<Scene> batchQueryScenes(String orgCode,
                                 String name,
                                 String sceneSort,
                                 String placeType,
                                 Integer status,
                                 String deptCode,
                                 String sort,
                                 int pageNum,
                                 int pageSize) throws Exception;

    /**
     * Takes the validated batch wrapper and returns a list of scenes.
     */
    List<Scene> batchAddScenes(SceneListObject sceneListObject);

    void singleUpdateScene(SceneObject sceneObject);

    /**
     * Scene ids come as one string, not a list, so the implementation must split them.
     */
    void batchDeleteScenes(String sceneIds);

    Scene singleQueryScene(String sceneId) throws Exception;

    /**
     * Returns SceneNode trees, whose levels and children come from SceneNode.setChild.
     */
    List<SceneNode> getTree(String nodeId, String deptCode, String name);

    List<TreeVo> getAllTree(List<String> nodeIds, Boolean permission);

    void batchAddRelate(DeviceRelateDto relateDto);

    /**
     * deviceIds is a single string, like the ids in batchDeleteScenes.
     */
    void batchDeleteRelate(String deviceIds, String sceneId, String deviceType);

    /**
     * pageNum and pageSize are primitives, so paging is always given.
     */
    List<Device> getSceneRelateResource(String deviceType,
                                        String sceneId,
                                        String orgCode,
                                        String deviceName,
                                        int pageNum,
                                        int pageSize);

    /**
     * The argument order here differs from DeviceMapper.getSceneUnrelateResource: parentSceneId
     * comes after deviceName, not second. Implementations must reorder the arguments when they
     * call the mapper.
     */
    List<Device> getSceneUnrelateResource(String deviceType,
                                          String orgCode,
                                          String deviceName,
                                          String parentSceneId,
                                          int pageNum,
                                          int pageSize);

    void updateDirection(String direction, String sceneId, String deviceId, String deviceType);

    SceneDeviceNumber getSceneDeviceCount(String sceneId);

    List<SceneDeviceInfo> getSceneDevicesInfo(SceneDeviceSearchDto searchDto);

    List<SceneDeptNumber> getSceneDeptCount(String deptCode);

    /**
     * isParentIdNull is handed on to the mapper query of the same name.
     */
    List<SceneDeptNumber> getSceneDeptCountByParentID(String deptCode, Integer isParentIdNull);

    List<Scene> getSceneInfosBySearch(SceneSearchDto searchDto);

    /**
     * Filters come in ListAllScenesDto and paging in a separate PageInfoDto.
     */
    List<Scene> listAll(ListAllScenesDto listAllScenesDto, PageInfoDto pageInfoDto);

    List<Scene> getScenesBySceneIds(ScenesBySceneIdsSearchDto searchDto, PageInfoDto pageInfoDto);

    List<SceneIdsByDeptCode> getSceneIdsByDeptCode(String deptCode, PageInfoDto pageInfoDto);

    /**
     * deptCodeList is passed on as the collection bound in SceneMapper.selectScenesByDeptCodes.
     */
    List<Scene> getScenesByDeptCodes(Integer sceneType, List<String> deptCodeList, PageInfoDto pageInfoDto);

}
