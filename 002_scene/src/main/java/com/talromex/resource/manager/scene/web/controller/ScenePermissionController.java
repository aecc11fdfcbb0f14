/*
 * Serves the permission-filtered scene tree: it reads scene ids and a permission value from query
 * parameters, turns the ids into a list of strings and asks SceneService for the matching tree
 * nodes.
 */
package com.talromex.resource.manager.scene.web.controller;

import cn.hutool.core.convert.Convert;

import com.talromex.resource.manager.scene.common.TreeVo;
import com.talromex.resource.manager.scene.common.vo.ResponseResult;
import com.talromex.resource.manager.scene.dto.SceneTreeDto;
import com.talromex.resource.manager.scene.service.SceneService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "场景权限管理接口", tags = "场景权限管理接口")
@ResponseResult
public class ScenePermissionController {

    private static final Logger log = LoggerFactory.getLogger(ScenePermissionController.class);

    @Autowired
    SceneService sceneService;

    @ApiOperation(value = "获取所有权限场景树")
    @RequestMapping(value = "/VCP/Scenes/GetAllTree", method = RequestMethod.GET)
    List<TreeVo> getAllTree(SceneTreeDto condition) {

        // Hutool's Convert.toList converts whatever getSceneIds holds into a List of String, so
        // the service always receives string ids in list form.
        List<String> list = Convert.toList(String.class, condition.getSceneIds());
        return sceneService.getAllTree(list, condition.getPermission());
    }
}
