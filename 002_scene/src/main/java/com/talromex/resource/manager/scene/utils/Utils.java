/*
 * Holds static helpers: a sequence allocator that calls a stored procedure, a blank-string test
 * and a camel-case to upper-snake-case converter. The injected JdbcTemplate is copied into a
 * static field in the @PostConstruct method, so getInteger works only after Spring has initialised
 * this component.
 */
package com.talromex.resource.manager.scene.utils;

import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class Utils {

    @Autowired
    @Qualifier(value = "JdbcTemplate")
    private JdbcTemplate jdbcTemplate;

    private static JdbcTemplate jdbc;

    @PostConstruct
    public synchronized void init() {
        jdbc = jdbcTemplate;
    }

    public static int getInteger(String table) {
        return getInteger(table, 1);
    }

    /**
     * 从自增序列中获取下一个值
     *
     * @param table 表名
     * @param step  序列增长幅度
     * @return 返回本次分配的第一个值
     */
    public static int getInteger(String table, int step) {
        SimpleStoredProcedure sp = new SimpleStoredProcedure(jdbc.getDataSource());
        sp.setSql("SP_GET_NEXTVAL"); // 计算最新序列
        sp.setParameter("table_name", table);
        sp.setParameter("step", step);
        sp.setIntegerOutParam("nextVal");
        Map map = sp.execute();
        // The procedure returns the last value of the allocated block, and subtracting step - 1
        // gives the first; for nextVal 110 and step 10 the caller owns 101 to 110, and with step 1
        // the result is nextVal itself.
        return (Integer) map.get("nextVal") - step + 1; // 最新ID
    }

    public static boolean isEmpty(String input) {
        if (input != null) {
            for (int i = 0; i < input.length(); i++) {
                char c = input.charAt(i);
                // Only spaces, CR and LF count as blank: a tab or any other character makes the
                // string non-empty, while null counts as empty.
                if (c != ' ' && c != '\r' && c != '\n') {
                    return false;
                }
            }
        }
        return true;
    }

    public static String bigCamelToUnderscore(String str) {
        // Prefixes every capital with "_" and upper-cases everything, so "userId" becomes
        // "USER_ID" and "ABTest" becomes "_A_B_TEST"; digits get no separator.
        str = str.replaceAll("[A-Z]", "_$0").toUpperCase();

        String ret = "";
        boolean flag = false;
        // Single-letter pieces are appended without separators so that runs of capitals stay
        // together. For "_A_B_TEST", the empty piece is skipped, "A" and "B" give "AB", and "TEST"
        // follows a single letter so it becomes "_TEST_", giving "AB_TEST_".
        for (String s : str.split("_")) {
            if (s.length() == 0) {
                flag = false;
            } else if (s.length() == 1) {
                ret += s;
                flag = true;
            } else {
                if (flag) {
                    ret += "_" + s + "_";
                    flag = false;
                } else {
                    ret += s + "_";
                    flag = false;
                }
            }
        }
        // This trims the trailing "_" left by the last multi-letter piece, so "AB_TEST_" ends as
        // "AB_TEST"; at most one of the two trims applies.
        if (ret.endsWith("_")) {
            return ret.substring(0, ret.length() - 1);
        }
        if (ret.startsWith("_")) {
            return ret.substring(1);
        }
        return ret;
    }
}
