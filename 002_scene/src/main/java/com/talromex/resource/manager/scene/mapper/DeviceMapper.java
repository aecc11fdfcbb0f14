/*
 * Declares MyBatis queries over devices, bound to mapped SQL statements by method name. Each
 * @Param name is the placeholder that the SQL uses for that argument.
 */
package com.talromex.resource.manager.scene.mapper;

import com.talromex.resource.manager.scene.entity.Device;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface DeviceMapper {

    List<Device> selectAll();

    /**
     * All four filters reach the SQL as named parameters deviceType, sceneId, orgCode and
     * deviceName.
     */
    List<Device> getSceneRelateResource(@Param("deviceType")
                                                String deviceType,
                                        @Param("sceneId")
                                                String sceneId,
                                        @Param("orgCode")
                                                String orgCode,
                                        @Param("deviceName")
                                                String deviceName);

    /**
     * The second argument is named sceneId in Java but bound as parentSceneId. The mapped SQL must
     * refer to parentSceneId, and a rename on one side alone breaks the binding.
     */
    List<Device> getSceneUnrelateResource(@Param("deviceType")
                                                  String deviceType,
                                          @Param("parentSceneId")
                                                  String sceneId,
                                          @Param("orgCode")
                                                  String orgCode,
                                          @Param("deviceName")
                                                  String deviceName);

}
