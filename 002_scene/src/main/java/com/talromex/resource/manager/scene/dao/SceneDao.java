/*
 * Runs JDBC statements for scenes: name uniqueness in VPLUS_SCENE_INFO, business tags in D_TAG and
 * device links in VPLUS_SCENE_DEVICE. All methods share the one injected template and keep no
 * other state. Tag add and update derive the same code from the scene id, so an update hits the
 * row that add created. The IN-list queries build one placeholder per comma-separated id and pass
 * the ids as bound arguments.
 */
package com.talromex.resource.manager.scene.dao;

import com.talromex.resource.manager.scene.dto.DeviceRelateDto;
import com.talromex.resource.manager.scene.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * @Description: 操作场景相关功能
 **/
@Component
public class SceneDao {

  @Autowired
  @Qualifier("JdbcTemplate")
  JdbcTemplate jdbcTemplate;


  /**
   * 验证场景名称是否重复
   */
  public boolean checkSceneName(String sceneId, String name) {
    // A null sceneId means a new scene, so any row with the name counts; otherwise the scene's own
    // row is excluded. Rows with STATUS 9 are never counted.
    if (sceneId == null) {
      int count = jdbcTemplate
          .queryForObject("SELECT COUNT(1) FROM VPLUS_SCENE_INFO WHERE STATUS != ? AND NAME = ?",
              Integer.class, new Object[]{9, name});
      return count == 0;
    } else {
      int count = jdbcTemplate
          .queryForObject("SELECT COUNT(1) FROM VPLUS_SCENE_INFO WHERE STATUS != ? AND NAME = ? AND SCENE_ID != ?",
              Integer.class, new Object[]{9, name, sceneId});
      return count == 0;
    }
  }

  /**
   * 增加场景业务标签
   */
  public int addBusinessTag(String sceneId, String sceneName) {
    //构造标签码
    String tagCode = "04" + (Integer.valueOf(sceneId) > 9 ? sceneId : "0" + sceneId);
    //sql 参数化
    String sql =
        "INSERT INTO D_TAG (TAG_CODE, PARENT_TAG, TAG_NAME, TAG_CATE, TAG_TYPE, IS_VALID, CREATE_TIME) VALUES ( ?, ?, ?, '1', '1', '1', NOW());";
    // 标签类型为标签父目录:04，类型为业务标签1，标签名称为sceneName
    // Tag code is "04" plus the id padded to two digits: "7" gives "0407", "12" gives "0412",
    // "123" gives "04123". A non-numeric id throws NumberFormatException.
    return jdbcTemplate.update(sql, new Object[]{tagCode, "04", sceneName});
  }

  /**
   * 更新业务标签名称
   */
  public int updateBusinessTag(String sceneId, String sceneName) {
    //构造需要更新的标签码
    String tagCode = "04" + (Integer.valueOf(sceneId) > 9 ? sceneId : "0" + sceneId);
    //sql 参数化
    String sql = "UPDATE D_TAG SET TAG_NAME = ? WHERE TAG_CODE = ?;";

    // Uses the same padding as addBusinessTag, so id "7" targets "0407"; when no tag row matches,
    // the update returns 0.
    return jdbcTemplate.update(sql, new Object[]{sceneName, tagCode});
  }
  /**
   * 判断某一设备是否给关联过场景
   */
  public boolean isDevcieRelated(String deviceIds, String deviceType) {

    // "a,b" gives two ids, and "," gives none, which returns false; an empty string gives one
    // empty id and still runs the query.
    String[] idArr = deviceIds.split(",");
    if (idArr.length == 0) {
      return false;
    }
    // Slot 0 holds deviceType and the ids follow, in the same order as the placeholders.
    Object[] args = new Object[idArr.length + 1];
    String sql = "SELECT COUNT(1) FROM VPLUS_SCENE_DEVICE WHERE DEVICE_TYPE = ? AND DEVICE_ID IN (";
    args[0] = deviceType;
    for (int index = 0; index < idArr.length; index++) {
      args[index + 1] = idArr[index];
      sql += "?,";
    }

    // Drops the trailing comma, so "IN (?,?," becomes "IN (?,?)".
    sql = sql.substring(0, sql.length() - 1) + ")";

    // True when any of the given ids of this type is linked to any scene.
    return jdbcTemplate.queryForObject(sql, Integer.class, args) > 0;

  }



  /**
   * 批量关联设备资源
   */
  public void batchAddRelate(DeviceRelateDto deviceRelateDto) {
    List<Object[]> batchArgs = new ArrayList<>();
    String insertSql = "INSERT INTO VPLUS_SCENE_DEVICE(SCENE_DEV_ID, SCENE_ID, DEVICE_TYPE, DEVICE_ID, NEED_SPEED, NEED_SHOWALARM, DIRECTION) VALUES (?,?,?,?,?,?,?)";
    // Each item gets its own SCENE_DEV_ID from Utils.getInteger keyed by the table name, while
    // NEED_SPEED and NEED_SHOWALARM are always 0.
    deviceRelateDto.getDeviceRelates().forEach(item -> {
          String sceneDevId = Utils.getInteger("VPLUS_SCENE_DEVICE") + "";
          Object[] batchArg = new Object[7];
          batchArg[0] = sceneDevId;
          batchArg[1] = deviceRelateDto.getSceneID();
          batchArg[2] = deviceRelateDto.getDeviceType();
          batchArg[3] = item.getDeviceId();
          batchArg[4] = 0;
          batchArg[5] = 0;
          batchArg[6] = item.getDirection();
          batchArgs.add(batchArg);
        }
    );
    // Every row goes to the database in one batch call.
    jdbcTemplate.batchUpdate(insertSql, batchArgs);
  }

  /**
   * 根据关联关系删除设备关联
   *
   * @param secenId 场景ID
   * @param deviceIds 设备ID集合 形如 id1,id2,id3,id4
   * @param deviceType 设备类型
   */
  public void batchDeleteRelate(String secenId, String deviceIds, String deviceType) {
    String sql = "DELETE FROM VPLUS_SCENE_DEVICE WHERE SCENE_ID = ? AND DEVICE_TYPE = ? AND DEVICE_ID IN (";

    String[] deviceIdsArr = deviceIds.split(",");

    // For scene "s", type "t" and ids "a,b", args become [s, t, a, b] and the SQL ends "IN (?,?)".
    Object[] args = new Object[deviceIdsArr.length + 2];
    args[0] = secenId;
    args[1] = deviceType;

    for (int index = 0; index < deviceIdsArr.length; index++) {
      args[index + 2] = deviceIdsArr[index];
      sql += "?,";
    }

    sql = sql.substring(0, sql.length() - 1) + ")";

    jdbcTemplate.update(sql, args);
  }

  /**
   * 根据场景Id删除该场景关联的所有设备
   *
   * @param sceneId 场景Id
   */
  public void deleteRelateBySceneId(String sceneId) {
    // Removes every link of the scene, whatever the device type.
    jdbcTemplate.update("DELETE FROM VPLUS_SCENE_DEVICE WHERE SCENE_ID = ?", sceneId);
  }

  /**
   * 更新方向
   */
  public void updateDirection(String direction, String sceneId, String deviceId,
      String deviceType) {
    // The method takes direction first, matching the SET placeholder, and the key columns follow
    // in WHERE order; only the link matching all three keys changes.
    String sql = "UPDATE VPLUS_SCENE_DEVICE SET DIRECTION = ? WHERE SCENE_ID = ? AND DEVICE_ID = ? AND DEVICE_TYPE = ?";
    jdbcTemplate.update(sql, direction, sceneId, deviceId, deviceType);
  }



}
