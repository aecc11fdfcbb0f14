/*
 * Declares MyBatis operations on scenes: single-row insert, update, delete and lookup by sceneId,
 * plus filtered lists, device counts, department counts and id lookups. Each method binds to a
 * mapped SQL statement of the same name. Multi-argument methods name every argument with @Param so
 * the SQL can refer to it. Boolean and Integer flags are passed through unchanged for the SQL to
 * branch on.
 */
package com.talromex.resource.manager.scene.mapper;

import com.talromex.resource.manager.scene.dto.SceneDeptNumber;
import com.talromex.resource.manager.scene.dto.SceneDeviceInfo;
import com.talromex.resource.manager.scene.dto.SceneDeviceNumber;
import com.talromex.resource.manager.scene.dto.SceneIdsByDeptCode;
import com.talromex.resource.manager.scene.entity.Scene;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface SceneMapper {

    /**
     * Returns the number of rows deleted, as MyBatis reports it; zero means no row had that id.
     */
    int deleteByPrimaryKey(String sceneId);

    /**
     * Returns the affected row count, not a generated key.
     */
    int insert(Scene scene);

    /**
     * MyBatis returns null when no row matches.
     */
    Scene selectByPrimaryKey(String sceneId);

    /**
     * Six filters go to the SQL by name. status is an Integer, so callers may pass null.
     */
    List<Scene> selectAll(@Param("orgCode")
                                  String orgCode,
                          @Param("name")
                                  String name,
                          @Param("sceneSort")
                                  String sceneSort,
                          @Param("placeType")
                                  String placeType,
                          @Param("status")
                                  Integer status,
                          @Param("deptCode")
                                  String deptCode);

    /**
     * Returns the affected row count; zero means no row had that sceneId.
     */
    int updateByPrimaryKey(Scene scene);

    /**
     * Maps a single result row to SceneDeviceNumber. A query that yields more than one row makes
     * MyBatis throw.
     */
    SceneDeviceNumber selectSceneDeviceCount(@Param("sceneId")
                                                     String sceneId);

    /**
     * sceneIdList is bound as a collection for the SQL to iterate. isSearchChild is a primitive
     * boolean, so it is always given.
     */
    List<SceneDeviceInfo> selectSceneDevicesInfo(@Param("deviceType")
                                                         String deviceType,
                                                 @Param("sceneIdList")
                                                         List<String> sceneIdList,
                                                 @Param("isSearchChild")
                                                         boolean isSearchChild);

    List<SceneDeptNumber> selectSceneDeptCount(@Param("deptCode")
                                                       String deptCode);

    /**
     * isParentIdNull is an Integer flag passed straight to the SQL, which decides how it is read.
     */
    List<SceneDeptNumber> selectSceneDeptCountByParentID(@Param("deptCode")
                                                                 String deptCode,
                                                         @Param("isParentIdNull")
                                                                 Integer isParentIdNull);

    /**
     * isSearchChild and sceneType are boxed, so either may be null when it reaches the SQL.
     */
    List<Scene> selectSceneInfosBySearch(@Param("sceneIdList")
                                                 List<String> sceneIdList,
                                         @Param("deptCode")
                                                 String deptCode,
                                         @Param("isSearchChild")
                                                 Boolean isSearchChild,
                                         @Param("sceneType")
                                                 Integer sceneType);

    /**
     * All four filters are bound by name; keyword is passed as given.
     */
    List<Scene> listAll(@Param("deptCode")
                                String deptCode,
                        @Param("sceneId")
                                String sceneId,
                        @Param("sceneType")
                                Integer sceneType,
                        @Param("keyword")
                                String keyword);

    /**
     * Takes two Boolean switches, isOnlySearchChild and isSearchAll, beside the id list, scene
     * type and department code.
     */
    List<Scene> selectScenesBySceneIds(@Param("sceneIdList")
                                               List<String> sceneIdList,
                                       @Param("isOnlySearchChild")
                                               Boolean isOnlySearchChild,
                                       @Param("isSearchAll")
                                               Boolean isSearchAll,
                                       @Param("sceneType")
                                               Integer sceneType,
                                       @Param("deptCode")
                                               String deptCode);

    /**
     * Each result row maps to one SceneIdsByDeptCode.
     */
    List<SceneIdsByDeptCode> selectSceneIdsByDeptCode(@Param("deptCode")
                                                              String deptCode);

    /**
     * deptCodeList is bound as a collection for the SQL to iterate.
     */
    List<Scene> selectScenesByDeptCodes(@Param("sceneType")
                                                Integer sceneType,
                                        @Param("deptCodeList")
                                                List<String> deptCodeList);

}
