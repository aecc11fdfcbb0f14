/*
 * Wraps one Scene under the JSON key SceneObject for single-scene requests; @Valid cascades
 * validation into it.
 */
package com.talromex.resource.manager.scene.entity.ga1400;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talromex.resource.manager.scene.entity.Scene;

import javax.validation.Valid;

import lombok.Data;

@Data
public class SceneObject {

    private static final long serialVersionUID = -8483371252938355720L;

    @Valid
    @JsonProperty("SceneObject")
    private Scene sceneObject;

}
