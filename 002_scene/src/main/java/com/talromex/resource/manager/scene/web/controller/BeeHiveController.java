/*
 * Exposes scene statistics and lookups under /VCP/Scenes/Beehive as REST endpoints, each a thin
 * pass-through: it logs the input, hands it unchanged to SceneService, logs the result serialized
 * to JSON with fastjson, and returns it. Inputs arrive in three ways: single query parameters, a
 * JSON request body, or query parameters bound onto DTO objects, with PageInfoDto carrying paging
 * for the list queries. getUserSQL alone goes to UserDefineSQLService instead. Nothing is kept
 * between calls beyond the two injected services.
 */
package com.talromex.resource.manager.scene.web.controller;

import com.alibaba.fastjson.JSONObject;
import com.talromex.resource.manager.scene.common.vo.ResponseResult;
import com.talromex.resource.manager.scene.dto.ListAllScenesDto;
import com.talromex.resource.manager.scene.dto.PageInfoDto;
import com.talromex.resource.manager.scene.dto.SceneDeptNumber;
import com.talromex.resource.manager.scene.dto.SceneDeviceInfo;
import com.talromex.resource.manager.scene.dto.SceneDeviceNumber;
import com.talromex.resource.manager.scene.dto.SceneDeviceSearchDto;
import com.talromex.resource.manager.scene.dto.SceneIdsByDeptCode;
import com.talromex.resource.manager.scene.dto.SceneSearchDto;
import com.talromex.resource.manager.scene.dto.ScenesBySceneIdsSearchDto;
import com.talromex.resource.manager.scene.dto.UserSQL;
import com.talromex.resource.manager.scene.entity.Scene;
import com.talromex.resource.manager.scene.service.SceneService;
import com.talromex.resource.manager.scene.service.UserDefineSQLService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "蜂巢场景管理接口", tags = "蜂巢场景管理接口")
@RequestMapping("/VCP/Scenes/Beehive")
@ResponseResult
public class BeeHiveController {
    private static final Logger log = LoggerFactory.getLogger(BeeHiveController.class);

    @Autowired
    SceneService sceneService;
    /**
     * Used only by getUserSQL.
     */
    @Autowired
    private UserDefineSQLService userDefineSQLService;


    @ApiOperation(value = "根据场景ID获取设备数量", notes = "根据场景ID获取设备数量")
    @ApiImplicitParam(name = "SceneId", value = "场景ID", required = true, dataType = "String", paramType = "query")
    @GetMapping("/GetScenesDeviceStatisics")
    public SceneDeviceNumber getSceneDeviceCount(@RequestParam("SceneId") String sceneId) {
        // The id is a String, so fastjson logs it wrapped in quotes, e.g. "abc" for SceneId=abc;
        // the result is logged the same way after the call, so the gap between the two entries
        // shows the service time.
        log.info("根据场景ID获取设备数量，参数= {}", JSONObject.toJSONString(sceneId));
        SceneDeviceNumber sceneDeviceNumber = sceneService.getSceneDeviceCount(sceneId);
        log.info("根据场景ID获取设备数量，执行结果={}", JSONObject.toJSONString(sceneDeviceNumber));
        return sceneDeviceNumber;
    }

    @ApiOperation(value = "根据部门统计场景计数", notes = "根据部门统计场景计数")
    @ApiImplicitParam(name = "DeptCode", value = "部门ID", required = false, dataType = "String", paramType = "query")
    @GetMapping("/GetScenesDeptStatisics")
    public List<SceneDeptNumber> getSceneDeptCount(@RequestParam(value = "DeptCode", required = false) String deptCode) {
        log.info("根据部门统计场景计数,参数={}", JSONObject.toJSONString(deptCode));
        List<SceneDeptNumber> result = sceneService.getSceneDeptCount(deptCode);
        log.info("根据部门统计场景计数，执行结果={}", JSONObject.toJSONString(result));
        return result;
    }

    @ApiOperation(value = "根据PARENT_SCENE_ID的值来统计部门场景数", notes = "根据PARENT_SCENE_ID的值来统计部门场景数")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "DeptCode", value = "部门ID", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "IsParentIdNull", value = "是否使用PARENT_SCENE_ID参数的标识，0：不使用，1：使用，要求PARENT_SCENE_ID值非空，2：使用，要求PARENT_SCENE_ID值为空", required = true, dataType = "int", paramType = "query")})
    @GetMapping("/GetScenesDeptStatisicsByParentID")
    public List<SceneDeptNumber> getSceneDeptCountByParentID(@RequestParam(value = "DeptCode", required = false) String deptCode,
                                                                                                            @RequestParam("IsParentIdNull") int isParentIdNull) {
        log.info("根据PARENT_SCENE_ID的值来统计部门场景数,参数deptCode={},isParentIdNull={}", deptCode, isParentIdNull);
        List<SceneDeptNumber> result = sceneService.getSceneDeptCountByParentID(deptCode, isParentIdNull);
        log.info("根据PARENT_SCENE_ID的值来统计部门场景数，执行结果={}", JSONObject.toJSONString(result));
        return result;
    }

    @ApiOperation(value = "根据场景ID获取场景设备信息", notes = "根据场景ID获取场景设备信息")
    @PostMapping("/GetScenesDeviceInfo")
    public List<SceneDeviceInfo> getSceneDevicesInfo(@RequestBody SceneDeviceSearchDto searchDto) {
        log.info("根据场景ID获取场景设备信息,入参={}", JSONObject.toJSONString(searchDto));
        List<SceneDeviceInfo> result = sceneService.getSceneDevicesInfo(searchDto);
        log.info("根据场景ID获取设备数量，执行结果={}", JSONObject.toJSONString(result));
        return result;

    }

    @ApiOperation(value = "根据场景条件查找对应场景列表", notes = "根据场景条件查找对应场景列表")
    @PostMapping("/GetSceneInfosBySearch")
    public List<Scene> getSceneInfosBySearch(@RequestBody SceneSearchDto sceneSearchDto) {
        log.info("根据场景条件查找对应场景列表,入参={}", JSONObject.toJSONString(sceneSearchDto));
        List<Scene> result = sceneService.getSceneInfosBySearch(sceneSearchDto);
        log.info("根据场景条件查找对应场景列表，执行结果={}", JSONObject.toJSONString(result));
        return result;
    }

    @ApiOperation(value = "查询所有场景信息列表", notes = "查询所有场景信息")
    @GetMapping("/ListAll")
    public List<Scene> listAll(ListAllScenesDto dto, PageInfoDto pageInfo) {
        log.info("查询所有场景信息列表,入参dto={}", JSONObject.toJSONString(dto));
        List<Scene> result = sceneService.listAll(dto, pageInfo);
        log.info("查询所有场景信息列表，执行结果={}", JSONObject.toJSONString(result));
        return result;
    }

    @ApiOperation(value = "根据场景id列表查询场景及子场景信息", notes = "根据场景id列表查询场景及子场景信息")
    @GetMapping("/GetScenesBySceneIds")
    public List<Scene> getScenesBySceneIds(ScenesBySceneIdsSearchDto dto, PageInfoDto pageInfo) {
        log.info("根据场景id列表查询场景及子场景信息,入参={}", JSONObject.toJSONString(dto));
        List<Scene> result = sceneService.getScenesBySceneIds(dto, pageInfo);
        log.info("根据场景id列表查询场景及子场景信息，执行结果={}", JSONObject.toJSONString(result));
        return result;
    }

    @ApiOperation(value = "根据deptCode查询部门及子部门下的场景ID", notes = "根据deptCode查询部门及子部门下的场景ID")
    @GetMapping("/GetSceneIdsByDeptCode")
    public List<SceneIdsByDeptCode> getSceneIdsByDeptCode(@RequestParam("DeptCode") String deptCode,PageInfoDto pageInfo) {
        log.info("根据场景id列表查询场景及子场景信息,入参={}", JSONObject.toJSONString(deptCode));
        List<SceneIdsByDeptCode> result = sceneService.getSceneIdsByDeptCode(deptCode,pageInfo);
        log.info("根据场景id列表查询场景及子场景信息，执行结果={}", JSONObject.toJSONString(result));
        return result;
    }

    @ApiOperation(value = "根据场景类型，deptCode列表模糊查询", notes = "根据场景类型，deptCode列表模糊查询")
    @GetMapping("/GetScenesByDeptCodes")
    public List<Scene> getScenesByDeptCodes(@RequestParam(value = "SceneType", required = false) Integer sceneType,
                                            @RequestParam(value = "DeptCodeList", required = false) List<String> deptCodeList,PageInfoDto pageInfo) {
        List<Scene> result = sceneService.getScenesByDeptCodes(sceneType, deptCodeList,pageInfo);
        log.info("根据场景类型，deptCode列表模糊查询，执行结果={}", JSONObject.toJSONString(result));
        return result;
    }
    @ApiOperation(value = "用户自定义sql", notes = "用户自定义sql")
    @GetMapping("/getUserSQL")
    public List<Map<String,Object>> getUserSQL(UserSQL userSQL){
        // Logged through UserSQL's toString rather than fastjson, unlike the other endpoints.
        log.info("当前用户自定义sql={}",userSQL);
        // The sql text is passed to UserDefineSQLService unchanged, and each element of the
        // returned list is a Map of String keys to values, returned directly.
        return userDefineSQLService.userDefineSql(userSQL.getSql());
    }
}
