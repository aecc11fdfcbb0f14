/*
 * Supplies statement text to MyBatis by returning the given string unchanged.
 */
package com.talromex.resource.manager.scene.mapper;

public class SQLProvider {

    public String getDataByUserSql(String userSql) {

        return userSql;
    }
}
