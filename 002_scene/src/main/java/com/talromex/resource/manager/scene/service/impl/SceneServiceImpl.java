/*
 * Manages scene records and their device links. Each query method sets PageHelper paging or
 * ordering immediately before a SceneMapper or DeviceMapper call, and scene writes keep SceneDao
 * business tags and relations in step. getTree builds SceneNode trees out of status-1 scene rows,
 * then narrows them by node id or by name. getAllTree builds a TreeVo tree and marks which nodes
 * may be viewed. Stored thumbnail identities are turned into full FastDFS URLs before scenes are
 * returned.
 */
package com.talromex.resource.manager.scene.service.impl;

import com.github.pagehelper.PageHelper;
import com.talromex.pci.util.KeyUtil;
import com.talromex.resource.manager.scene.common.TreeVo;
import com.talromex.resource.manager.scene.common.exception.ErrorCode;
import com.talromex.resource.manager.scene.common.util.ExceptionUtil;
import com.talromex.resource.manager.scene.dao.SceneDao;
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
import com.talromex.resource.manager.scene.mapper.DeviceMapper;
import com.talromex.resource.manager.scene.mapper.SceneMapper;
import com.talromex.resource.manager.scene.service.SceneService;
import com.talromex.resource.manager.scene.utils.FastDFSUtil;
import com.talromex.resource.manager.scene.utils.TreeUtil;
import com.talromex.resource.manager.scene.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SceneServiceImpl implements SceneService {

    private static final Logger log = LoggerFactory.getLogger(SceneServiceImpl.class);

    /**
     * Allowed characters for the ORDER BY column name, since the sort text is handed to
     * PageHelper.orderBy as raw SQL.
     */
    private static final Pattern ORDER_COLUMN_PATTERN = Pattern.compile("[A-Za-z0-9_.]+");

    @Autowired
    SceneDao sceneDao;

    @Autowired
    SceneMapper sceneMapper;

    @Autowired
    DeviceMapper deviceMapper;

    private String requestURL = "/error";

    @Override
    public List<Scene> batchQueryScenes(String orgCode, String name, String sceneSort, String placeType, Integer status, String deptCode, String sort,
                                        int pageNum, int pageSize) {

        // A leading "-" selects descending order. For example, "-name" gives a descending sort on
        // the underscore form of "name", and "name" gives an ascending one. replace strips every
        // hyphen, not only the first.
        boolean descending = sort.startsWith("-");
        String column = Utils.bigCamelToUnderscore(descending ? sort.replace("-", "") : sort);
        // A column that converts to null or has characters outside the pattern is rejected before
        // it reaches the order clause.
        if (column == null || !ORDER_COLUMN_PATTERN.matcher(column).matches()) {
            ExceptionUtil.throwError(ErrorCode.SEARCH_ERROR.getCode(), "排序字段不合法 : " + sort);
        }
        sort = column + (descending ? " DESC" : " ASC");

        // PageHelper applies to the next query on this thread, so startPage and orderBy must come
        // directly before selectAll.
        PageHelper.startPage(pageNum, pageSize);
        PageHelper.orderBy(sort);
        List<Scene> list = sceneMapper.selectAll(orgCode, name, sceneSort, placeType, status, deptCode);

        if (list == null) {
            list = new ArrayList<>();
        }
        // Only non-empty thumbnails are converted; null and "" are returned as they are.
        for (Scene scene : list) {
            if (scene.getThumbnailImage() == null || scene.getThumbnailImage().equals("")) {
                continue;
            }
            scene.setThumbnailImage(FastDFSUtil.identityToFullUrl(scene.getThumbnailImage()));
        }
        return list;

    }

    @Override
    public List<Scene> batchAddScenes(SceneListObject sceneListObject) {

        List<Scene> result = new ArrayList<>();
        // Scenes are inserted one at a time. When a later scene fails validation, the earlier ones
        // in the list are already stored, and this class declares no transaction.
        for (Scene scene : sceneListObject.getSceneList()) {
            // A null id is passed here, while singleUpdateScene passes the scene's own id to the
            // same name check.
            if (!sceneDao.checkSceneName(null, scene.getName())) {
                ExceptionUtil.throwError(ErrorCode.ADD_ERROR.getCode(), "场景名称不允许重复 ");
            }
            checkScene(scene);

            // A blank scene id is filled from the VPLUS_SCENE_INFO sequence. A supplied id is
            // kept.
            if (scene.getSceneId() == null || scene.getSceneId().equals("")) {
                scene.setSceneId(String.valueOf(Utils.getInteger("VPLUS_SCENE_INFO")));
            }

            scene.setImportDbId(String.valueOf(KeyUtil.getIDGenerator()));
            sceneMapper.insert(scene);
            // The business tag is written only after the insert, using the final scene id.
            sceneDao.addBusinessTag(scene.getSceneId(), scene.getName());

            result.add(scene);
        }
        return result;
    }


    @Override
    public void singleUpdateScene(SceneObject sceneObject) {
        final Scene scene = sceneObject.getSceneObject();
        if (!sceneDao.checkSceneName(scene.getSceneId(), scene.getName())) {
            ExceptionUtil.throwError(ErrorCode.ADD_ERROR.getCode(), "不允许重复的场景名");
        }
        // Exactly one updated row counts as success. Only then is the business tag renamed. Zero
        // rows is reported as an update error.
        if (sceneMapper.updateByPrimaryKey(scene) == 1) {
            sceneDao.updateBusinessTag(scene.getSceneId(), scene.getName());
        } else {
            ExceptionUtil.throwError(ErrorCode.UPDATE_ERROR.getCode(), "修改场景失败,ID : " + scene.getSceneId());
        }
    }


    @Override
    public void batchDeleteScenes(String sceneIds) {
        // Ids are comma-separated, for example "a,b". Each id is deleted, and its device relations
        // are removed, before the next one is tried. A failure on "b" leaves "a" already deleted.
        for (String sceneId : sceneIds.split(",")) {
            if (sceneMapper.deleteByPrimaryKey(sceneId) == 1) {
                //删除场景，该场景下关联设备解除关联

                sceneDao.deleteRelateBySceneId(sceneId);
            } else {
                ExceptionUtil.throwError(ErrorCode.DELETE_ERROR.getCode(), "删除场景失败,ID : " + sceneId);
            }
        }
    }

    @Override
    public Scene singleQueryScene(String sceneId) {
        Scene scene = sceneMapper.selectByPrimaryKey(sceneId);
        if (scene == null) {
            ExceptionUtil.throwError(ErrorCode.SEARCH_ERROR.getCode(), "不存在的场景ID : " + sceneId);
        }
        // Like batchQueryScenes, only a non-empty thumbnail identity is expanded to a full URL.
        if (scene.getThumbnailImage() != null && !scene.getThumbnailImage().equals("")){
            scene.setThumbnailImage(FastDFSUtil.identityToFullUrl(scene.getThumbnailImage()));
        }
        return scene;
    }

    @Override
    public List<SceneNode> getTree(String nodeId, String deptCode, final String name) {

        // Only status 1 scenes in the department are loaded, with no paging. createTree removes
        // the root rows from this list.
        List<Scene> list = sceneMapper.selectAll(null, null, null, null, 1, deptCode);

        final List<SceneNode> sceneNodeList = createTree(list);

        // A node id takes precedence. The name filter is applied only when no node id is given.
        if (nodeId != null) {
            return searchTree(sceneNodeList, nodeId);
        }

        if (!StringUtils.isEmpty(name)) {
            return filterSceneNodeListByName(sceneNodeList, name);
        }

        return sceneNodeList;
    }



    @Override
    public List<TreeVo> getAllTree(final List<String> nodeIds, Boolean permission) {

        final List<Scene> list = sceneMapper.selectAll(null, null, null, null, 1, null);
        List<TreeVo> treeVoList = new ArrayList<>(list.size());
        for (Scene scene : list) {
            treeVoList.add(scene.getTreeVo());
        }
        // build tree
        List<TreeVo> parentTreeList = new ArrayList<>();
        // bulidTree returns the roots built from the flat list. The view flags are then set on the
        // flat list.
        parentTreeList.addAll(TreeUtil.bulidTree(treeVoList));
        // With permission, only the given nodeIds are marked viewable. Without it, every loaded
        // scene id is marked.
        if (permission){
            TreeUtil.setTreeNodeAuthLook(treeVoList, nodeIds);
        }else {
            TreeUtil.setTreeNodeAuthLook(treeVoList, list.stream().map(e -> e.getSceneId()).collect(Collectors.toList()));
        }

        return parentTreeList;
    }



    public List<SceneNode> searchTree(List<SceneNode> sceneNodeList, final String nodeId) {

        for (SceneNode node : sceneNodeList) {
            // nodeId must parse as an integer. The first root whose subtree finds it yields a
            // one-element list.
            SceneNode ret = node.findChild(Integer.parseInt(nodeId));
            if (ret != null) {
                return new ArrayList<SceneNode>() {
                    {
                        add(ret);
                    }
                };
            }
        }
        ExceptionUtil.throwError(ErrorCode.SEARCH_ERROR.getCode(), "查找节点失败");
        // Reached only if throwError returns.
        return null;
    }




    public List<SceneNode> createTree(List<Scene> list) {
        List<SceneNode> sceneNodeList = new ArrayList<>();

        for (Iterator<Scene> it = list.iterator(); it.hasNext(); ) {
            Scene scene = it.next();
            // Rows with a null or empty parent id become level-0 roots and are removed from the
            // caller's list, so the later passes see only child rows.
            if (scene.getParentSceneId() == null || scene.getParentSceneId().equals("")) {
                sceneNodeList.add(new SceneNode(scene, 0));
                it.remove();
            }
        }

        for (SceneNode node : sceneNodeList) {

            List<Scene> cleanList = new ArrayList<>();

            // Passes repeat while they attach rows, so a row that precedes its parent's row is
            // attached in a later pass.
            do {
                cleanList.clear();
                for (Scene scene : list) {
                    // Every remaining row needs a numeric parent id. Rows whose parent is never
                    // found stay in the list and are left out of the result.
                    SceneNode parent = node.findChild(Integer.parseInt(scene.getParentSceneId()));
                    if (parent != null) {
                        parent.setChild(scene);
                        cleanList.add(scene);
                    }
                }

                // Example: root 1, then rows 3 (parent 2) and 2 (parent 1). Pass one attaches only
                // 2, pass two attaches 3, and pass three attaches nothing, so the loop ends.
                list.removeAll(cleanList);
            } while (!cleanList.isEmpty());
        }

        return sceneNodeList;
    }

    /**
     * 校验Scene对象
     */
    private void checkScene(Scene scene) {
        // Fields are checked in this order, and the first null field decides the error message.
        // Empty strings pass.
        if (scene.getName() == null) {
            ExceptionUtil.throwError(ErrorCode.ADD_ERROR.getCode(), "场景名称不允许为空 ");
        }
        if (scene.getAddr() == null) {
            ExceptionUtil.throwError(ErrorCode.ADD_ERROR.getCode(), "场景地址不允许为空 ");
        }
        if (scene.getDeptCode() == null) {
            ExceptionUtil.throwError(ErrorCode.ADD_ERROR.getCode(), "场景部门编码不允许为空 ");
        }
        if (scene.getDeptName() == null) {
            ExceptionUtil.throwError(ErrorCode.ADD_ERROR.getCode(), "场景部门名称不允许为空 ");
        }
    }

    /**
     * Removes nodes whose label does not contain the name and that have no remaining children.
     */
    public List<SceneNode> filterSceneNodeListByName(List<SceneNode> sceneNodeList, final String name) {

        for (Iterator<SceneNode> it = sceneNodeList.iterator(); it.hasNext(); ) {
            SceneNode sceneNode = it.next();

            // Leaves that do not match are dropped without recursion. Nodes with a null label are
            // always kept.
            if (sceneNode.getLabel() != null && !sceneNode.getLabel().contains(name) && sceneNode.getChildren().size() == 0) {
                it.remove();
                continue;
            }

            sceneNode.setChildren(filterSceneNodeListByName(sceneNode.getChildren(), name));

            // Rechecked after recursion, because the pruned children may leave a non-matching node
            // empty. Example: a parent labelled "A" with one child "B", filtered by "C", loses "B"
            // and then is removed itself.
            if (sceneNode.getLabel() != null && !sceneNode.getLabel().contains(name) && sceneNode.getChildren().size() == 0) {
                it.remove();
            }
        }
        return sceneNodeList;
    }

    @Override
    public void batchAddRelate(DeviceRelateDto deviceRelateDto) {
        sceneDao.batchAddRelate(deviceRelateDto);
    }

    @Override
    public void batchDeleteRelate(String deviceIds, String sceneId, String deviceType) {
        sceneDao.batchDeleteRelate(sceneId, deviceIds, deviceType);
    }

    @Override
    public List<Device> getSceneRelateResource(String deviceType, String sceneId, String orgCode,
                                               String deviceName, int pageNum, int pageSize) {
        PageHelper.startPage(pageNum, pageSize);
        return deviceMapper.getSceneRelateResource(deviceType, sceneId, orgCode, deviceName);
    }

    @Override
    public List<Device> getSceneUnrelateResource(String deviceType, String orgCode, String deviceName,
                                                 String parentSceneId, int pageNum, int pageSize) {

        PageHelper.startPage(pageNum, pageSize);
        // parentSceneId is passed in the mapper's order, as the second argument.
        return deviceMapper.getSceneUnrelateResource(deviceType, parentSceneId, orgCode, deviceName);
    }

    @Override
    public void updateDirection(String direction, String sceneId, String deviceId, String deviceType) {
        sceneDao.updateDirection(direction, sceneId, deviceId, deviceType);
    }

    @Override
    public SceneDeviceNumber getSceneDeviceCount(String sceneId) {
        return sceneMapper.selectSceneDeviceCount(sceneId);
    }

    @Override
    public List<SceneDeviceInfo> getSceneDevicesInfo(SceneDeviceSearchDto searchDto) {
        // Paging is applied, with a total count, only when requested. Otherwise the mapper returns
        // every matching row.
        if (searchDto.getPageInfo().getIsPage()) {
            PageHelper.startPage(searchDto.getPageInfo().getPageNum(), searchDto.getPageInfo().getPageSize(), true);
        }
        return sceneMapper.selectSceneDevicesInfo(searchDto.getDeviceType(), searchDto.getSceneIdList(), searchDto.isSearchChild());
    }

    @Override
    public List<SceneDeptNumber> getSceneDeptCount(String deptCode) {
        return sceneMapper.selectSceneDeptCount(deptCode);
    }

    @Override
    public List<SceneDeptNumber> getSceneDeptCountByParentID(String deptCode, Integer isParentIdNull) {
        return sceneMapper.selectSceneDeptCountByParentID(deptCode, isParentIdNull);
    }

    @Override
    public List<Scene> getSceneInfosBySearch(SceneSearchDto sceneSearchDto) {
        //是否分页
        if (sceneSearchDto.getPageInfo().getIsPage()) {
            PageHelper.startPage(sceneSearchDto.getPageInfo().getPageNum(), sceneSearchDto.getPageInfo().getPageSize(), true);
        }
        return sceneMapper.selectSceneInfosBySearch(sceneSearchDto.getSceneIdList(), sceneSearchDto.getDeptCode(), sceneSearchDto.getIsSearchChild(), sceneSearchDto.getSceneType());
    }

    @Override
    public List<Scene> listAll(ListAllScenesDto dto, PageInfoDto pageInfo) {
        //是否分页
        if (pageInfo.getIsPage()) {
            PageHelper.startPage(pageInfo.getPageNum(), pageInfo.getPageSize(), true);
        }
        return sceneMapper.listAll(dto.getDeptCode(), dto.getSceneId(), dto.getSceneType(), dto.getKeyword());
    }

    @Override
    public List<Scene> getScenesBySceneIds(ScenesBySceneIdsSearchDto dto, PageInfoDto pageInfo) {
        // 如果没有传场景ID数组则直接返回空数组
        if (CollectionUtils.isEmpty(dto.getSceneIdList()) && !dto.getIsSearchAll()) {
            return new ArrayList<>();
        }
        //是否分页
        if (pageInfo.getIsPage()) {
            PageHelper.startPage(pageInfo.getPageNum(), pageInfo.getPageSize(), true);
        }
        return sceneMapper.selectScenesBySceneIds(dto.getSceneIdList(), dto.getIsOnlySearchChild(), dto.getIsSearchAll(),
                dto.getSceneType(), dto.getDeptCode());
    }

    @Override
    public List<SceneIdsByDeptCode> getSceneIdsByDeptCode(String deptCode, PageInfoDto pageInfo) {
        //是否分页
        if (pageInfo.getIsPage()) {
            PageHelper.startPage(pageInfo.getPageNum(), pageInfo.getPageSize(), true);
        }
        return sceneMapper.selectSceneIdsByDeptCode(deptCode);
    }

    @Override
    public List<Scene> getScenesByDeptCodes(Integer sceneType, List<String> deptCodeList, PageInfoDto pageInfo) {
        //是否分页
        if (pageInfo.getIsPage()) {
            PageHelper.startPage(pageInfo.getPageNum(), pageInfo.getPageSize(), true);
        }
        return sceneMapper.selectScenesByDeptCodes(sceneType, deptCodeList);
    }

}
