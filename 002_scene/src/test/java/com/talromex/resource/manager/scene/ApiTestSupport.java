/*
 * Base for the API tests: it gives them MockMvc and a JdbcTemplate on the same context, makes
 * unique names and codes, and adds scenes through POST /VCP/Scenes. Names come from unique, which
 * joins a prefix, a code for this run and a counter, so tests need no cleanup and may share one
 * database.
 */
package com.talromex.resource.manager.scene;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The real application context against the MariaDB of scripts/start-components.sh. Each test makes
 * its own rows, under names and codes that no earlier run has used.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestSupport {

    /**
     * The start time in base 36, fixed once for the whole run, so two runs make different names.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis(), 36);
    /**
     * Shared by every test class in this run; incrementAndGet keeps values distinct even when
     * tests run in parallel.
     */
    private static final AtomicInteger COUNTER = new AtomicInteger();

    @Autowired
    protected MockMvc mvc;

    @Autowired
    @Qualifier("JdbcTemplate")
    protected JdbcTemplate jdbc;

    /** Fixed width, so that no name or code is the start of another. */
    protected static String unique(String prefix) {
        // Example: unique("D") in a run whose code is R gives "DR0001", and the next call gives
        // "DR0002"; past 9999 the counter grows wider than four digits.
        return String.format("%s%s%04d", prefix, RUN, COUNTER.incrementAndGet());
    }

    /** A valid scene as JSON; extra holds more fields, each starting with a comma. */
    protected static String scene(String name, String deptCode, String extra) {
        // Name and codes go in unescaped, so they must not hold quotes. deptName is "name " plus
        // the code, which BeehiveJobsTest checks.
        return "{\"name\":\"" + name + "\",\"leftupx\":\"116.1234567\",\"leftupy\":\"39.123456\","
                + "\"rightdownx\":\"116.2234567\",\"rightdowny\":\"39.223456\",\"addr\":\"road 1\","
                + "\"orgCode\":\"110000\",\"deptCode\":\"" + deptCode + "\",\"deptName\":\"name " + deptCode + "\"" + extra + "}";
    }

    protected ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    protected ResultActions getUrl(String url, Object... vars) throws Exception {
        return mvc.perform(get(url, vars));
    }

    /** Adds one scene through POST /VCP/Scenes and answers its id. */
    protected String addScene(String name, String deptCode, String extra) throws Exception {
        // The endpoint takes a list, so the one scene is wrapped in sceneList.
        String body = postJson("/VCP/Scenes", "{\"sceneList\":[" + scene(name, deptCode, extra) + "]}")
                .andReturn().getResponse().getContentAsString();
        // The status is not checked here; a failed add shows up as JsonPath finding no
        // $.data[0].sceneId.
        return JsonPath.read(body, "$.data[0].sceneId");
    }

    protected String addChild(String name, String deptCode, String parentId) throws Exception {
        // The parent goes in as an extra JSON field on an otherwise plain scene.
        return addScene(name, deptCode, ",\"parentSceneId\":\"" + parentId + "\"");
    }
}
