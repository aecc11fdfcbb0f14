/*
 * Wraps a list of scenes for batch requests; @Valid makes bean validation cascade into every Scene
 * in the list.
 */
package com.talromex.resource.manager.scene.entity.ga1400;

import com.talromex.resource.manager.scene.entity.Scene;
import com.talromex.resource.manager.scene.entity.base.BaseEntity;

import java.util.List;

import javax.validation.Valid;

import lombok.Data;

@Data
public class SceneListObject extends BaseEntity {

    private static final long serialVersionUID = 2527605239160580802L;

    @Valid
    private List<Scene> sceneList;

}
