/*
 * Checks that the running application serves the Swagger API description and its UI page.
 */
package com.talromex.resource.manager.scene;

import static org.hamcrest.Matchers.hasKey;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class ApiDocsTest extends ApiTestSupport {

    @Test
    void apiDescriptionListsTheScenePaths() throws Exception {
        // The JSON is read through $.paths, so each key is a mapped path with its template, such
        // as {id}.
        getUrl("/v2/api-docs")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.paths", hasKey("/VCP/Scenes")))
                .andExpect(jsonPath("$.paths", hasKey("/VCP/Scenes/{id}")))
                .andExpect(jsonPath("$.paths", hasKey("/VCP/Scenes/Beehive/ListAll")));
        // Only the status is checked, so any OK page passes.
        getUrl("/swagger-ui.html").andExpect(status().isOk());
    }
}
