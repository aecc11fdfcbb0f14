/*
 * Hands a caller-supplied SQL string to UserInnerMapper and returns the result rows as maps. The
 * class-level @Transactional wraps each call in a transaction.
 */
package com.talromex.resource.manager.scene.service.impl;

import com.talromex.resource.manager.scene.mapper.UserInnerMapper;
import com.talromex.resource.manager.scene.service.UserDefineSQLService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class UserDefineSqlServiceImpl implements UserDefineSQLService {

    private static final Logger log = LoggerFactory.getLogger(UserDefineSqlServiceImpl.class);

    @Autowired
    private UserInnerMapper userInnerMapper;

    @Override
    public List<Map<String, Object>> userDefineSql(String sql) {
        return userInnerMapper.userDefineSql(sql);
    }
}
