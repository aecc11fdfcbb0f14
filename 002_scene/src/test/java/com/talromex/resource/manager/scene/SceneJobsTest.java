/*
 * Tests the scene calls under /VCP/Scenes end to end, checking the answer JSON and, through JDBC,
 * the rows in VPLUS_SCENE_INFO, VPLUS_SCENE_DEVICE and D_TAG. Each test makes its own scenes in a
 * fresh department code, so filters by deptCode see only them.
 */
package com.talromex.resource.manager.scene;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.notNullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/** Scenes: add, get one, query, update, delete, GetTree and GetAllTree. */
class SceneJobsTest extends ApiTestSupport {

    /**
     * Builds the tag code from a scene id: "7" gives "0407", "12" gives "0412", "123" gives
     * "04123"; ids beyond int range make parseInt throw.
     */
    private static String tagCode(String id) {
        return "04" + (Integer.parseInt(id) > 9 ? id : "0" + id);
    }

    private String tagName(String id) {
        // Fails with an exception when the tag row is missing, which also fails the test.
        return jdbc.queryForObject("SELECT TAG_NAME FROM D_TAG WHERE TAG_CODE = ?", String.class, tagCode(id));
    }

    @Test
    void addStoresTheSceneWithItsBusinessTag() throws Exception {
        String name = unique("add");
        // The body's statusCode 200 sits beside opCode; importDbId must be filled in on the
        // answered scene.
        postJson("/VCP/Scenes", "{\"sceneList\":[" + scene(name, unique("D"), "") + "]}")
                .andExpect(jsonPath("$.statusCode").value(200))
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.data[0].name").value(name))
                .andExpect(jsonPath("$.data[0].importDbId", notNullValue()));
        String id = jdbc.queryForObject("SELECT SCENE_ID FROM VPLUS_SCENE_INFO WHERE NAME = ?", String.class, name);
        // Adding a scene also writes a D_TAG row, named after the scene, under the code tagCode
        // builds from its id.
        assertThat(tagName(id)).isEqualTo(name);
    }

    @Test
    void addRejectsAnInvalidSceneAndADuplicateName() throws Exception {
        String dept = unique("D");
        // An empty name gives opCode 10001 and nothing is stored.
        postJson("/VCP/Scenes", "{\"sceneList\":[" + scene("", dept, "") + "]}")
                .andExpect(jsonPath("$.opCode").value(10001));
        String name = unique("dup");
        addScene(name, dept, "");
        // The same name again in the same department gives 100003.
        postJson("/VCP/Scenes", "{\"sceneList\":[" + scene(name, dept, "") + "]}")
                .andExpect(jsonPath("$.opCode").value(100003));
    }

    @Test
    void getOneAnswersTheSceneAndFailsOnAnUnknownId() throws Exception {
        String name = unique("one");
        String id = addScene(name, unique("D"), "");
        // A new scene answers status 1 without one being sent.
        getUrl("/VCP/Scenes/{id}", id)
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.data.sceneId").value(id))
                .andExpect(jsonPath("$.data.name").value(name))
                .andExpect(jsonPath("$.data.status").value(1));
        // An id with no scene gives opCode 99999.
        getUrl("/VCP/Scenes/{id}", "999999999").andExpect(jsonPath("$.opCode").value(99999));
    }

    @Test
    void queryFiltersSortsAndPages() throws Exception {
        String dept = unique("D");
        String firstName = unique("q");
        String first = addScene(firstName, dept, "");
        addScene(unique("q"), dept, "");
        String last = addScene(unique("q"), dept, "");
        // Descending sceneId puts the last added first; page is the page count: total 3 at two a
        // page gives 2, although pageNum is 1.
        getUrl("/VCP/Scenes?deptCode={d}&sort=-sceneId&isPage=true&pageNum=1&pageSize=2", dept)
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.page").value(2))
                .andExpect(jsonPath("$.pageSize").value(2))
                .andExpect(jsonPath("$.data[0].sceneId").value(last));
        // No isPage here, yet page 2 of two a page holds only the third scene, so this query pages
        // on pageNum and pageSize alone, in ascending order.
        getUrl("/VCP/Scenes?deptCode={d}&pageNum=2&pageSize=2", dept)
                .andExpect(jsonPath("$.data[*].sceneId", contains(last)));
        // Dropping the first character shows that name matches part of the stored name.
        getUrl("/VCP/Scenes?name={n}&status=1", firstName.substring(1))
                .andExpect(jsonPath("$.data[*].sceneId", contains(first)));
        // A sort value that is not a plain field name gives opCode 99999.
        getUrl("/VCP/Scenes?sort=name;drop").andExpect(jsonPath("$.opCode").value(99999));
    }

    @Test
    void updateRenamesTheSceneAndItsTagAndRefusesADuplicateName() throws Exception {
        String dept = unique("D");
        String taken = unique("taken");
        addScene(taken, dept, "");
        String id = addScene(unique("old"), dept, "");
        String renamed = unique("new");
        // PUT wraps the scene in SceneObject, and the body repeats the id from the path.
        mvc.perform(put("/VCP/Scenes/{id}", id).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"SceneObject\":" + scene(renamed, dept, ",\"sceneId\":\"" + id + "\"") + "}"))
                .andExpect(jsonPath("$.opCode").value(0));
        getUrl("/VCP/Scenes/{id}", id).andExpect(jsonPath("$.data.name").value(renamed));
        // Renaming the scene renames its D_TAG row too.
        assertThat(tagName(id)).isEqualTo(renamed);
        // Taking another scene's name in the same department gives 100003.
        mvc.perform(put("/VCP/Scenes/{id}", id).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"SceneObject\":" + scene(taken, dept, ",\"sceneId\":\"" + id + "\"") + "}"))
                .andExpect(jsonPath("$.opCode").value(100003));
    }

    @Test
    void deleteRemovesScenesWithTheirRelationsAndFailsOnUnknownOrMissingIds() throws Exception {
        String dept = unique("D");
        String a = addScene(unique("del"), dept, "");
        String b = addScene(unique("del"), dept, "");
        // A relation row for scene a, to check that deleting a scene removes its relations.
        jdbc.update("INSERT INTO VPLUS_SCENE_DEVICE (SCENE_DEV_ID, SCENE_ID, DEVICE_TYPE, DEVICE_ID) VALUES (?, ?, '1', 'x')",
                unique("rel"), a);
        // Both ids in one comma list; afterwards the department has no scenes and a has no
        // relations.
        mvc.perform(delete("/VCP/Scenes?IDList={a},{b}", a, b)).andExpect(jsonPath("$.opCode").value(0));
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM VPLUS_SCENE_INFO WHERE DEPT_CODE = ?", Integer.class, dept)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM VPLUS_SCENE_DEVICE WHERE SCENE_ID = ?", Integer.class, a)).isZero();
        // Deleting a again gives 100002, since the id no longer has a scene.
        mvc.perform(delete("/VCP/Scenes?IDList={a}", a)).andExpect(jsonPath("$.opCode").value(100002));
        // No IDList at all gives 10001.
        mvc.perform(delete("/VCP/Scenes")).andExpect(jsonPath("$.opCode").value(10001));
    }

    @Test
    void getTreeNestsChildrenUnderTheirParent() throws Exception {
        String dept = unique("D");
        String root = addScene(unique("root"), dept, "");
        String child = addChild(unique("child"), dept, root);
        String grandChild = addChild(unique("grand"), dept, child);
        // Tree ids are JSON numbers, hence Integer.parseInt. Only root is at the top, and levels
        // count from 0 at root, so the grandchild is at level 2.
        getUrl("/VCP/Scenes/GetTree?deptCode={d}", dept)
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath("$.data[*].id", contains(Integer.parseInt(root))))
                .andExpect(jsonPath("$.data[0].children[0].id").value(Integer.parseInt(child)))
                .andExpect(jsonPath("$.data[0].children[0].children[0].level").value(2));
        // sceneId makes child the top node, with grandChild under it.
        getUrl("/VCP/Scenes/GetTree?deptCode={d}&sceneId={id}", dept, child)
                .andExpect(jsonPath("$.data[*].id", contains(Integer.parseInt(child))))
                .andExpect(jsonPath("$.data[0].children[0].id").value(Integer.parseInt(grandChild)));
        // A sceneId with no scene gives 100004.
        getUrl("/VCP/Scenes/GetTree?deptCode={d}&sceneId=999999999", dept).andExpect(jsonPath("$.opCode").value(100004));

        // a scene moved under a newer one comes before its parent's row
        String movedName = unique("moved");
        String moved = addScene(movedName, dept, "");
        // parent is added after moved, so its id is larger; the tree must still put moved under it
        // and cannot rely on parents coming before their children.
        String parent = addChild(unique("parent"), dept, root);
        mvc.perform(put("/VCP/Scenes/{id}", moved).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"SceneObject\":" + scene(movedName, dept, ",\"sceneId\":\"" + moved + "\",\"parentSceneId\":\"" + parent + "\"") + "}"))
                .andExpect(jsonPath("$.opCode").value(0));
        getUrl("/VCP/Scenes/GetTree?deptCode={d}&sceneId={id}", dept, parent)
                .andExpect(jsonPath("$.data[0].children[*].id", contains(Integer.parseInt(moved))));
    }

    @Test
    void getTreeFiltersByNameAndPagesInMemory() throws Exception {
        String dept = unique("D");
        String wanted = addScene(unique("wanted"), dept, "");
        addScene(unique("other"), dept, "");
        String last = addScene(unique("other"), dept, "");
        // The name filter keeps only matching nodes.
        getUrl("/VCP/Scenes/GetTree?deptCode={d}&name=wanted", dept)
                .andExpect(jsonPath("$.data[*].id", contains(Integer.parseInt(wanted))));
        // Three top-level scenes at two a page: page 2 holds only the last, and page is the page
        // count, ceil(3/2) = 2.
        getUrl("/VCP/Scenes/GetTree?deptCode={d}&isPage=true&pageNum=2&pageSize=2", dept)
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.page").value(2))
                .andExpect(jsonPath("$.data[*].id", contains(Integer.parseInt(last))));
    }

    @Test
    void getAllTreeMarksAuthFromTheGivenScenesOnlyWithPermission() throws Exception {
        String dept = unique("D");
        String root = addScene(unique("root"), dept, "");
        String child = addChild(unique("child"), dept, root);
        String other = addScene(unique("other"), dept, "");
        // Finds a node anywhere in the tree by id; here ids are compared as strings, unlike
        // GetTree's numbers.
        String node = "$.data..[?(@.id == '%s')].%s";
        // With permission, only the named scene gets auth; its parent root gets canLook and
        // hasChildren, and the unnamed scene other gets auth false.
        getUrl("/VCP/Scenes/GetAllTree?permission=true&sceneIds={c}", child)
                .andExpect(jsonPath("$.opCode").value(0))
                .andExpect(jsonPath(String.format(node, child, "auth"), contains(true)))
                .andExpect(jsonPath(String.format(node, root, "canLook"), contains(true)))
                .andExpect(jsonPath(String.format(node, root, "hasChildren"), contains(true)))
                .andExpect(jsonPath(String.format(node, other, "auth"), contains(false)));
        // Without permission every node, other included, gets auth true.
        getUrl("/VCP/Scenes/GetAllTree?permission=false&sceneIds={c}", child)
                .andExpect(jsonPath(String.format(node, other, "auth"), contains(true)));
    }
}
