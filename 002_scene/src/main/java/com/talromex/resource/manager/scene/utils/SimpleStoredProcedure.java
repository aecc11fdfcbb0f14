/*
 * Wraps Spring's StoredProcedure so a call can be set up one parameter at a time. Each
 * setParameter declares an input with its SQL type and records its value in a shared map, while
 * the out-parameter setters only declare. execute compiles the declarations and runs the call with
 * that map, returning outputs keyed by parameter name. The procedure name must be set with setSql,
 * and every parameter declared before execute in the order the procedure expects, because
 * declaration order sets placeholder order.
 */
package com.talromex.resource.manager.scene.utils;

import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SqlOutParameter;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.core.SqlReturnResultSet;
import org.springframework.jdbc.object.StoredProcedure;

public class SimpleStoredProcedure extends StoredProcedure {

    /**
     * Input values keyed by their declared names, passed whole to every execute call.
     */
    HashMap<String, Object> map = new HashMap<String, Object>();

    public SimpleStoredProcedure(DataSource ds) {
        setDataSource(ds);
    }

    public Map execute() {
        // compile() fixes the declared parameter list, so declarations made after the first
        // execute are rejected by Spring.
        compile();
        return execute(map);
    }

    public void setParameter(final String param, final String value) {
        declareParameter(new SqlParameter(param, Types.VARCHAR));
        map.put(param, value);
    }

    public void setParameter(final String param, final Double value) {
        declareParameter(new SqlParameter(param, Types.DOUBLE));
        map.put(param, value);
    }

    public void setParameter(final String param, final Integer value) {
        declareParameter(new SqlParameter(param, Types.INTEGER));
        map.put(param, value);
    }

    public void setStringOutParam(final String param) {
        // Out parameters get no map entry; their values come back in the result map under the same
        // name.
        declareParameter(new SqlOutParameter(param, Types.VARCHAR));
    }

    public void setDoubleOutParam(final String param) {
        declareParameter(new SqlOutParameter(param, Types.DOUBLE));
    }

    public void setIntegerOutParam(final String param) {
        declareParameter(new SqlOutParameter(param, Types.INTEGER));
    }

    public void setResultsetOutParam(final String param, final RowMapper rowMap) {
        declareParameter(new SqlReturnResultSet(param, rowMap));
    }

    public void setResultsetOutParam(final String param) {
        // Default row mapper: each row becomes a map from column label to value. Columns are read
        // from 1 to getColumnCount because JDBC numbers them from 1; when two columns share a
        // label, only the later value is kept.
        declareParameter(new SqlReturnResultSet(param, (rs, rowNum) -> {
            // This local map is created per row and hides the instance field of the same name.
            Map map = new HashMap();
            ResultSetMetaData rmd = rs.getMetaData();
            int count = rmd.getColumnCount();
            for (int i = 0; i < count; i++) {
                map.put(rmd.getColumnLabel(i + 1), rs.getObject(i + 1));
            }
            return map;
        }));
    }
}
