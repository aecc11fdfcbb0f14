/*
 * Paging options that default to no paging, page 1 and ten rows a page.
 */
package com.talromex.resource.manager.scene.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 分页信息
 */
@Data
@ApiModel(value = "分页信息")
public class PageInfoDto {

    @ApiModelProperty(value = "是否分页，默认否")
    private Boolean isPage = false;

    /**
     * 1-based: page 1 is the first page.
     */
    @ApiModelProperty(value = "页码，从1开始")
    private int pageNum = 1;

    @ApiModelProperty(value = "每页条数")
    private int pageSize = 10;
}
