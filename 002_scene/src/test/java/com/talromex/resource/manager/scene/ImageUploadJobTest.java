/*
 * Uploads a picture as multipart, fetches it back by the answered URL and compares the bytes, then
 * stores the file id on a scene and reads it back.
 */
package com.talromex.resource.manager.scene;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.io.InputStream;
import java.net.URL;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/** The picture upload, against the FastDFS stand-in that scripts/start-components.sh starts. */
class ImageUploadJobTest extends ApiTestSupport {

    @Test
    void uploadStoresThePictureAndAnswersItsUrl() throws Exception {
        // The content is unique, so a stale file could not pass the byte comparison.
        byte[] picture = ("picture " + unique("p")).getBytes();
        // The part must be named multipartFile for the endpoint to bind it.
        String body = mvc.perform(multipart("/VCP/img/upload").file(new MockMultipartFile("multipartFile", "a.jpg", "image/jpeg", picture)))
                .andExpect(jsonPath("$.opCode").value(0))
                .andReturn().getResponse().getContentAsString();
        String url = JsonPath.read(body, "$.data");
        // The URL is the file server's address with a group, a store path and the .jpg extension
        // kept.
        assertThat(url).matches("http://127\\.0\\.0\\.1:8888/group1/M00/../../.+\\.jpg");
        try (InputStream in = new URL(url).openStream()) {
            assertThat(in.readAllBytes()).isEqualTo(picture);
        }

        // Strips the server address to leave the stored id, such as "group1/M00/...jpg".
        String id = url.substring("http://127.0.0.1:8888/".length());
        String sceneId = addScene(unique("pic"), unique("D"), ",\"thumbnailImage\":\"" + id + "\"");
        // Saved with the bare id, the scene answers the full URL, so the address is added when
        // reading.
        getUrl("/VCP/Scenes/{id}", sceneId).andExpect(jsonPath("$.data.thumbnailImage").value(url));
    }
}
