/*
 * Runs caller-supplied SELECT text through MyBatis: SQLProvider returns the string as the
 * statement, and each row comes back as a column-to-value map.
 */
package com.talromex.resource.manager.scene.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.SelectProvider;

@Mapper
public interface UserInnerMapper {

    @SelectProvider(type = SQLProvider.class, method = "getDataByUserSql")
    List<Map<String, Object>> userDefineSql(String userSql);
}
