/*
 * Tests AddRelate, DeleteRelate, GetSceneRelateResource, GetSceneUnrelateResource and
 * UpdateDirection. Before each test it writes three devices of a new type straight into
 * VPLUS_DEVICE and adds one scene, then relates devices through the API and reads them back
 * filtered by that type.
 */
package com.talromex.resource.manager.scene;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Devices related to a scene. The devices are rows of VPLUS_DEVICE of a type of their own. */
class DeviceRelateJobsTest extends ApiTestSupport {

    private String type;
    private String scene;
    private String[] devices;

    @BeforeEach
    void devicesAndAScene() throws Exception {
        // A fresh type per test, so the related and unrelated lists hold only this test's devices.
        type = unique("T");
        devices = new String[] {unique("dev"), unique("dev"), unique("dev")};
        for (String device : devices) {
            jdbc.update("INSERT INTO VPLUS_DEVICE (DEVICE_ID, DEVICE_NAME, DEVICE_TYPE, ORG_CODE) VALUES (?, ?, ?, ?)",
                    device, "camera " + device, type, device.equals(devices[2]) ? "120000" : "110000");
        }
        // Empty extra: a plain scene in a department of its own.
        scene = addScene(unique("rel"), unique("D"), "");
    }

    /**
     * Takes pairs of device id and direction; an odd count makes the loop read past the end of the
     * array. The call must succeed, since opCode 0 is checked.
     */
    private void relate(String sceneId, String... deviceAndDirection) throws Exception {
        StringBuilder relates = new StringBuilder();
        for (int i = 0; i < deviceAndDirection.length; i += 2) {
            // Keys in upper camel case, as DeviceRelate reads them; the comma goes before every
            // object but the first.
            relates.append(i == 0 ? "" : ",").append("{\"DeviceId\":\"").append(deviceAndDirection[i])
                    .append("\",\"Direction\":\"").append(deviceAndDirection[i + 1]).append("\"}");
        }
        postJson("/VCP/Scenes/AddRelate", "{\"SceneID\":\"" + sceneId + "\",\"DeviceType\":\"" + type
                + "\",\"DeviceRelates\":[" + relates + "]}").andExpect(jsonPath("$.opCode").value(0));
    }

    private String related() {
        // The related devices of this test's scene, limited to this test's type.
        return "/VCP/Scenes/GetSceneRelateResource?sceneID=" + scene + "&deviceType=" + type;
    }

    @Test
    void addRelateRelatesSeveralDevicesWithTheirDirections() throws Exception {
        relate(scene, devices[0], "north", devices[1], "south");
        // Rows come back in the order they were related, with the name from VPLUS_DEVICE and the
        // direction from the relation.
        getUrl(related())
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.data[*].id", contains(devices[0], devices[1])))
                .andExpect(jsonPath("$.data[*].direction", contains("north", "south")))
                .andExpect(jsonPath("$.data[0].name").value("camera " + devices[0]));
    }

    @Test
    void deleteRelateRemovesOnlyTheNamedDevices() throws Exception {
        relate(scene, devices[0], "north", devices[1], "south");
        // DeviceIDs names the device to remove; the other relation of the same scene stays.
        getUrl("/VCP/Scenes/DeleteRelate?DeviceIDs={d}&SceneID={s}&DeviceType={t}", devices[0], scene, type)
                .andExpect(jsonPath("$.opCode").value(0));
        getUrl(related()).andExpect(jsonPath("$.data[*].id", contains(devices[1])));
        // Without DeviceIDs the call fails with 10001 and removes nothing.
        getUrl("/VCP/Scenes/DeleteRelate?SceneID={s}&DeviceType={t}", scene, type)
                .andExpect(jsonPath("$.opCode").value(10001));
    }

    @Test
    void relatedResourcesArePagedAndFiltered() throws Exception {
        relate(scene, devices[0], "a", devices[1], "b", devices[2], "c");
        // Three relations at two a page: page 2 holds the third device, and page is the page
        // count, ceil(3/2) = 2.
        getUrl(related() + "&pageNum=2&pageSize=2")
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.page").value(2))
                .andExpect(jsonPath("$.pageSize").value(2))
                .andExpect(jsonPath("$.data[*].id", contains(devices[2])));
        getUrl(related() + "&orgCode=120000").andExpect(jsonPath("$.data[*].id", contains(devices[2])));
        // The device name is "camera " plus the id, so the name filter matches part of the name,
        // not the whole.
        getUrl(related() + "&deviceName=" + devices[1]).andExpect(jsonPath("$.data[*].id", contains(devices[1])));
    }

    @Test
    void unrelatedResourcesWithAndWithoutAParentScene() throws Exception {
        String otherScene = addScene(unique("rel"), unique("D"), "");
        relate(scene, devices[0], "n");
        relate(otherScene, devices[1], "n");
        String unrelated = "/VCP/Scenes/GetSceneUnrelateResource?deviceType=" + type;
        // With parentSceneId, devices not related to that scene come back: devices[1] counts even
        // though otherScene holds it.
        getUrl(unrelated + "&parentSceneId=" + scene)
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.data[*].id", contains(devices[1], devices[2])));
        // Without parentSceneId only the device with no relation at all, devices[2], is left.
        getUrl(unrelated).andExpect(jsonPath("$.data[*].id", contains(devices[2])));
    }

    @Test
    void updateDirectionChangesOneRelation() throws Exception {
        relate(scene, devices[0], "north", devices[1], "south");
        // Changes one relation, named by scene, type and device; the other keeps "north".
        getUrl("/VCP/Scenes/UpdateDirection?sceneId={s}&deviceType={t}&deviceId={d}&direction=east", scene, type, devices[1])
                .andExpect(jsonPath("$.opCode").value(0));
        getUrl(related()).andExpect(jsonPath("$.data[*].direction", contains("north", "east")));
    }
}
