/*
 * Tests the /VCP/Scenes/Beehive calls against the scenes made before each test. Relations between
 * scenes and devices are written straight into VPLUS_SCENE_DEVICE over JDBC. Each test reads the
 * answer JSON: opCode, data, and total and page where paging applies.
 */
package com.talromex.resource.manager.scene;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The calls under /VCP/Scenes/Beehive. Each test has a department with a root scene (type 1)
 * and its child (type 2), and a sub-department with one more scene (type 1).
 */
class BeehiveJobsTest extends ApiTestSupport {

    private static final String BEEHIVE = "/VCP/Scenes/Beehive/";

    private String dept;
    private String subDept;
    private String root;
    private String child;
    private String sub;

    @BeforeEach
    void scenes() throws Exception {
        dept = unique("B");
        // The sub-department's code starts with the department's code; since unique is fixed
        // width, no other test's code starts with it.
        subDept = dept + "01";
        root = addScene(unique("root"), dept, ",\"sceneType\":\"1\"");
        // The child names root as its parent, so root must be added first.
        child = addScene(unique("child"), dept, ",\"sceneType\":\"2\",\"parentSceneId\":\"" + root + "\"");
        sub = addScene(unique("sub"), subDept, ",\"sceneType\":\"1\"");
    }

    /**
     * Writes the relation row straight into the table, with direction 'n', so these tests do not
     * depend on AddRelate.
     */
    private void relate(String sceneId, String type, String device) {
        jdbc.update("INSERT INTO VPLUS_SCENE_DEVICE (SCENE_DEV_ID, SCENE_ID, DEVICE_TYPE, DEVICE_ID, DIRECTION) VALUES (?, ?, ?, ?, 'n')",
                unique("rel"), sceneId, type, device);
    }

    @Test
    void deviceStatisticsCountTheDevicesOfAScene() throws Exception {
        relate(root, "1", "a");
        relate(root, "2", "b");
        // Two rows of different device types, both on root, give deviceNumber 2.
        getUrl(BEEHIVE + "GetScenesDeviceStatisics?SceneId={id}", root)
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.data.sceneId").value(root))
                .andExpect(jsonPath("$.data.deviceNumber").value(2));
    }

    @Test
    void deptStatisticsCountTheScenesOfEachDepartment() throws Exception {
        // Only dept itself is listed, with its two scenes, root and child; the scene in subDept is
        // not counted.
        getUrl(BEEHIVE + "GetScenesDeptStatisics?DeptCode={d}", dept)
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.data[*].deptCode", contains(dept)))
                .andExpect(jsonPath("$.data[0].deptName").value("name " + dept))
                .andExpect(jsonPath("$.data[0].sceneNumber").value(2));
    }

    @Test
    void deptStatisticsByParentIdCountScenesWithOrWithoutAParent() throws Exception {
        String url = BEEHIVE + "GetScenesDeptStatisicsByParentID?DeptCode={d}&IsParentIdNull={p}";
        // Trace: 0 counts root and child in dept, which gives 2; 1 counts only child, the one
        // scene with a parent, which gives 1.
        getUrl(url, dept, 0).andExpect(jsonPath("$.data[0].sceneNumber").value(2));
        getUrl(url, dept, 1).andExpect(jsonPath("$.data[0].sceneNumber").value(1));
        // In subDept, 1 gives no rows, since sub has no parent, and 2 counts sub, which gives 1;
        // so 1 takes scenes with a parent and 2 those without.
        getUrl(url, subDept, 1).andExpect(jsonPath("$.data", empty()));
        getUrl(url, subDept, 2).andExpect(jsonPath("$.data[0].sceneNumber").value(1));
        // A value that is not a number gives opCode 10002.
        getUrl(url, dept, "x").andExpect(jsonPath("$.opCode").value(10002));
    }

    @Test
    void devicesInfoListsTheRelationsOfScenesAndTheirChildren() throws Exception {
        // A fresh device type, so that only this test's relations match the type filter.
        String type = unique("T");
        relate(root, type, "a");
        relate(child, type, "b");
        // Same child, other type: dropped by the deviceType filter.
        relate(child, "other", "c");
        String search = "{\"sceneIdList\":[\"" + root + "\"],\"deviceType\":\"" + type + "\",\"pageInfo\":{\"isPage\":true}";
        // With searchChild, root's relation a and child's relation b come back, in that order,
        // total 2, and the second row names the child scene.
        postJson(BEEHIVE + "GetScenesDeviceInfo", search + ",\"searchChild\":true}")
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.data[*].deviceId", contains("a", "b")))
                .andExpect(jsonPath("$.data[1].sceneName").value(jdbc.queryForObject(
                        "SELECT NAME FROM VPLUS_SCENE_INFO WHERE SCENE_ID = ?", String.class, child)));
        // Without searchChild only the relation on root itself is returned.
        postJson(BEEHIVE + "GetScenesDeviceInfo", search + "}")
                .andExpect(jsonPath("$.data[*].deviceId", contains("a")));
    }

    @Test
    void sceneInfosBySearchTakeTheListedScenesAndTheirChildren() throws Exception {
        String search = "{\"sceneIdList\":[\"" + root + "\",\"" + sub + "\"],\"deptCode\":\"" + dept + "\",\"pageInfo\":{}";
        // sub is listed but lies in subDept, so with deptCode dept only root and its child come
        // back; here deptCode does not reach sub-departments.
        postJson(BEEHIVE + "GetSceneInfosBySearch", search + ",\"isSearchChild\":true}")
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.data[*].sceneId", contains(root, child)));
        // false keeps the listed scenes only: root.
        postJson(BEEHIVE + "GetSceneInfosBySearch", search + ",\"isSearchChild\":false}")
                .andExpect(jsonPath("$.data[*].sceneId", contains(root)));
        // sceneType 2 keeps only child out of root and its children.
        postJson(BEEHIVE + "GetSceneInfosBySearch", search + ",\"isSearchChild\":true,\"sceneType\":2}")
                .andExpect(jsonPath("$.data[*].sceneId", contains(child)));
    }

    @Test
    void listAllFiltersAndPagesOnlyWhenAsked() throws Exception {
        // Two scenes in dept at one row a page: page 2 holds child, so rows come root first; page
        // is the page count, ceil(2/1) = 2.
        getUrl(BEEHIVE + "ListAll?deptCode={d}&isPage=true&pageSize=1&pageNum=2", dept)
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.page").value(2))
                .andExpect(jsonPath("$.data[*].sceneId", contains(child)));
        // Without paging the answer has no total and no page, and sceneType 1 leaves root.
        getUrl(BEEHIVE + "ListAll?deptCode={d}&sceneType=1&isPage=false", dept)
                .andExpect(jsonPath("$.total").doesNotExist())
                .andExpect(jsonPath("$.page").doesNotExist())
                .andExpect(jsonPath("$.data[*].sceneId", contains(root)));
        // keyword matches part of the name: only the child's name holds "child".
        getUrl(BEEHIVE + "ListAll?deptCode={d}&keyword=child", dept)
                .andExpect(jsonPath("$.data[*].sceneId", contains(child)));
    }

    @Test
    void scenesBySceneIdsTakeTheScenesTheirChildrenOrAll() throws Exception {
        String url = BEEHIVE + "GetScenesBySceneIds?deptCode=" + dept;
        // A listed scene comes back with its children: root, then child.
        getUrl(url + "&sceneIdList={id}", root).andExpect(jsonPath("$.data[*].sceneId", contains(root, child)));
        // isOnlySearchChild drops the listed scene itself and keeps its children.
        getUrl(url + "&sceneIdList={id}&isOnlySearchChild=true", root).andExpect(jsonPath("$.data[*].sceneId", contains(child)));
        // isSearchAll returns all scenes of deptCode whatever is listed: sub is listed, yet root
        // and child come back.
        getUrl(url + "&sceneIdList={id}&isSearchAll=true", sub).andExpect(jsonPath("$.data[*].sceneId", contains(root, child)));
        // No list gives success with empty data, not an error.
        getUrl(url).andExpect(jsonPath("$.opCode").value(0)).andExpect(jsonPath("$.data", empty()));
    }

    @Test
    void sceneIdsByDeptCodeTakeSubDepartmentsToo() throws Exception {
        // Unlike GetSceneInfosBySearch, this call takes the sub-department too; sub comes last
        // with deptCode subDept.
        getUrl(BEEHIVE + "GetSceneIdsByDeptCode?DeptCode={d}", dept)
                .andExpect(jsonPath("$.data[*].sceneId", contains(root, child, sub)))
                .andExpect(jsonPath("$.data[2].deptCode").value(subDept));
        // Missing DeptCode gives opCode 10001.
        getUrl(BEEHIVE + "GetSceneIdsByDeptCode").andExpect(jsonPath("$.opCode").value(10001));
    }

    @Test
    void scenesByDeptCodesMatchCodePrefixesAndType() throws Exception {
        String other = unique("B");
        String otherScene = addScene(unique("o"), other, ",\"sceneType\":\"1\"");
        // Two codes in one comma list; SceneType 1 drops child, and sub matches because subDept
        // starts with dept. Rows come root, sub, otherScene.
        getUrl(BEEHIVE + "GetScenesByDeptCodes?SceneType=1&DeptCodeList={a},{b}", dept, other)
                .andExpect(jsonPath("$.data[*].sceneId", contains(root, sub, otherScene)));
    }

    @Test
    void userSqlAnswersRowsAsMaps() throws Exception {
        // The scene id is placed into the SQL text as a number; columns come back keyed by their
        // alias, and ID is a JSON number, hence Long.parseLong.
        getUrl(BEEHIVE + "getUserSQL?sql={sql}", "SELECT SCENE_ID AS ID, DEPT_CODE FROM VPLUS_SCENE_INFO WHERE SCENE_ID = " + sub)
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.data[0].ID").value(Long.parseLong(sub)))
                .andExpect(jsonPath("$.data[0].DEPT_CODE").value(subDept));
    }
}
