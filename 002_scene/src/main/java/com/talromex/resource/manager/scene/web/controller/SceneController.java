/*
 * Exposes scene management over HTTP under /VCP/Scenes: creating, deleting, updating and querying
 * scenes, building a scene tree, linking devices to scenes and setting a direction for a
 * scene-device pair. Each handler unpacks request parameters or bodies and forwards them to the
 * injected SceneService. Handlers with @Valid bodies check BindingResult before calling the
 * service. The query handlers turn any service failure into an UNKNOWN_ERROR through
 * ExceptionUtil. Only getTree pages its result in memory; the other listings pass page numbers on
 * to the service.
 */
package com.talromex.resource.manager.scene.web.controller;

import com.talromex.resource.manager.scene.common.entity.PageBean;
import com.talromex.resource.manager.scene.common.exception.ErrorCode;
import com.talromex.resource.manager.scene.common.util.ExceptionUtil;
import com.talromex.resource.manager.scene.common.vo.ResponseResult;
import com.talromex.resource.manager.scene.dto.BatchQueryScenesDto;
import com.talromex.resource.manager.scene.dto.DeviceRelateDto;
import com.talromex.resource.manager.scene.dto.DirectionDto;
import com.talromex.resource.manager.scene.dto.PageInfoDto;
import com.talromex.resource.manager.scene.dto.SceneRelateResourceSearchDto;
import com.talromex.resource.manager.scene.dto.SceneUnRelateResourceSearchDto;
import com.talromex.resource.manager.scene.dto.TreeSearchDto;
import com.talromex.resource.manager.scene.entity.Scene;
import com.talromex.resource.manager.scene.entity.SceneNode;
import com.talromex.resource.manager.scene.entity.ga1400.SceneListObject;
import com.talromex.resource.manager.scene.entity.ga1400.SceneObject;
import com.talromex.resource.manager.scene.service.SceneService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "场景管理接口", tags = "场景管理接口")
@ResponseResult
public class SceneController {

    private static final Logger log = LoggerFactory.getLogger(SceneController.class);

    @Autowired
    SceneService sceneService;

    @ApiOperation(value = "批量添加场景")
    @RequestMapping(value = "/VCP/Scenes", method = RequestMethod.POST)
    List<Scene> batchAddScenes(@Valid @RequestBody SceneListObject sceneListObject, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            ExceptionUtil.throwError(bindingResult);
        }
        return sceneService.batchAddScenes(sceneListObject);
    }

    @ApiOperation(value = "批量删除场景")
    @RequestMapping(value = "/VCP/Scenes", method = RequestMethod.DELETE)
    void batchDeleteScenes(@RequestParam("IDList") String idList) {
        sceneService.batchDeleteScenes(idList);
    }

    @ApiOperation(value = "单个更新场景")
    @RequestMapping(value = "/VCP/Scenes/{id}", method = RequestMethod.PUT)
    void singleUpdateScene(@Valid @RequestBody SceneObject sceneObject, BindingResult bindingResult) {
        // Validation errors are raised before the service call, so an invalid body never reaches
        // singleUpdateScene.
        if (bindingResult.hasErrors()) {
            ExceptionUtil.throwError(bindingResult);
        }
        sceneService.singleUpdateScene(sceneObject);
    }

    @ApiOperation(value = "批量查询场景")
    @RequestMapping(value = "/VCP/Scenes", method = RequestMethod.GET)
    @ResponseResult
    List<Scene> batchQueryScenes(BatchQueryScenesDto dto, PageInfoDto page) {
        try {
            return sceneService
                .batchQueryScenes(dto.getOrgCode(), dto.getName(), dto.getSceneSort(), dto.getPlaceType(), dto.getStatus(), dto.getDeptCode(),
                    dto.getSort(), page.getPageNum(), page.getPageSize());
        } catch (Exception e) {
            // Any exception, checked or not, is logged with its stack trace and raised again as
            // UNKNOWN_ERROR, with the original message appended to the text.
            log.error("批量查询场景出错 : ", e);
            ExceptionUtil.throwError(ErrorCode.UNKNOWN_ERROR.getCode(), "查询出错" + e.getMessage());
        }
        // Reached only if throwError returns without throwing, in which case the caller receives
        // null.
        return null;
    }

    @ApiOperation(value = "单个查询场景")
    @RequestMapping(value = "/VCP/Scenes/{id}", method = RequestMethod.GET)
    @ResponseResult
    Scene singleQueryScene(@PathVariable("id") String sceneId) {
        try {
            return sceneService.singleQueryScene(sceneId);
        } catch (Exception e) {
            log.error("单个查询场景出错 : ", e);
            ExceptionUtil.throwError(ErrorCode.UNKNOWN_ERROR.getCode(), "查询出错" + e.getMessage());
        }
        return null;
    }

    @ApiOperation(value = "获取场景树")
    @RequestMapping(value = "/VCP/Scenes/GetTree", method = RequestMethod.GET)
    PageBean<SceneNode> getTree(TreeSearchDto dto, PageInfoDto pageInfoDto) {
        // The whole filtered list is loaded first and paging below only slices it in memory, so
        // total counts every matching node.
        List<SceneNode> tree = sceneService.getTree(dto.getSceneId(), dto.getDeptCode(), dto.getName());

        PageBean<SceneNode> pageBean = new PageBean<>();
        // With isPage false the full list is returned and the paging fields of the bean stay
        // unset.
        if(pageInfoDto.getIsPage())
        {
            pageBean.setTotal((long)tree.size());
            pageBean.setPageNum(pageInfoDto.getPageNum());
            pageBean.setPageSize(pageInfoDto.getPageSize());
            pageBean.countPages();

            // With 25 nodes and pageSize 10, pageNum 3 gives firstIndex 20 and toIndex 30.
            int firstIndex = (pageBean.getPageNum() - 1) * pageBean.getPageSize();
            int toIndex = pageBean.getPageNum() * pageBean.getPageSize();
            // Clipping toIndex to the list size turns that page into nodes 20 to 24, five entries.
            if (toIndex > tree.size())
            {
                toIndex = tree.size();
            }
            // A page past the end, such as pageNum 4 on those 25 nodes, gives firstIndex 30 over
            // toIndex 25. Moving firstIndex to toIndex returns an empty page instead of throwing
            // from subList.
            if (firstIndex > toIndex)
            {
                firstIndex = toIndex;
            }
            // subList returns a view backed by tree rather than a copy.
            List<SceneNode> pageList = tree.subList(firstIndex, toIndex);
            pageBean.setData(pageList);
        }else{
            pageBean.setData(tree);
        }

        return pageBean;
    }

    @ApiOperation(value = "添加设备关联")
    @PostMapping(value = "/VCP/Scenes/AddRelate")
    void batchAddRelate(@RequestBody DeviceRelateDto deviceRelateDto) {
        sceneService.batchAddRelate(deviceRelateDto);
    }

    @ApiOperation(value = "删除设备关联")
    @RequestMapping(value = "/VCP/Scenes/DeleteRelate", method = RequestMethod.GET)
    void batchDeleteRelate(@RequestParam("DeviceIDs") String deviceIds, @RequestParam("SceneID") String sceneId,
        @RequestParam("DeviceType") String deviceType) {
        sceneService.batchDeleteRelate(deviceIds, sceneId, deviceType);
    }

    @ApiOperation(value = "获取场景关联的设备")
    @RequestMapping(value = "/VCP/Scenes/GetSceneRelateResource", method = RequestMethod.GET)
    Object getSceneRelateResource(SceneRelateResourceSearchDto dto, PageInfoDto pageInfoDto) {
        try {
            return sceneService
                .getSceneRelateResource(dto.getDeviceType(), dto.getSceneID(), dto.getOrgCode(), dto.getDeviceName(), pageInfoDto.getPageNum(),
                    pageInfoDto.getPageSize());
        } catch (Exception e) {
            log.error("查询已关联的设备出错 : ", e);
            ExceptionUtil.throwError(ErrorCode.UNKNOWN_ERROR.getCode(), "查询出错" + e.getMessage());
        }
        return null;
    }

    @ApiOperation(value = "获取场景未关联的设备")
    @RequestMapping(value = "/VCP/Scenes/GetSceneUnrelateResource", method = RequestMethod.GET)
    Object getSceneUnrelateResource(SceneUnRelateResourceSearchDto dto, PageInfoDto pageInfoDto) {
        try {
            return sceneService
                .getSceneUnrelateResource(dto.getDeviceType(), dto.getOrgCode(), dto.getDeviceName(), dto.getParentSceneId(),
                    pageInfoDto.getPageNum(), pageInfoDto.getPageSize());
        } catch (Exception e) {
            log.error("查询未关联的设备出错 : ", e);
            ExceptionUtil.throwError(ErrorCode.UNKNOWN_ERROR.getCode(), "查询出错" + e.getMessage());
        }
        return null;
    }
    
    @ApiOperation(value = "更新方向")
    @RequestMapping(value = "/VCP/Scenes/UpdateDirection", method = RequestMethod.GET)
    public void updateDirection(DirectionDto dto) {
        sceneService.updateDirection(dto.getDirection(), dto.getSceneId(), dto.getDeviceId(), dto.getDeviceType());
    }
}
