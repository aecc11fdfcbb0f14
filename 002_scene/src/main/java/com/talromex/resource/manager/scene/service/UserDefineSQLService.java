/*
 * Runs caller-supplied SQL text and returns each row as a column-to-value map.
 */
package com.talromex.resource.manager.scene.service;

import java.util.List;
import java.util.Map;

public interface UserDefineSQLService {

    List<Map<String, Object>> userDefineSql(String userSql);
}
