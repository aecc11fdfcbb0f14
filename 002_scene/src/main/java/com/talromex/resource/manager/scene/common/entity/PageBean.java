/*
 * Carries one page of query results with its page counts, filled from a PageHelper Page or
 * PageInfo, or set field by field and then completed with countPages.
 */
package com.talromex.resource.manager.scene.common.entity;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页结果
 */
@Data
@NoArgsConstructor
public class PageBean<T> {

    private int pageNum;

    private int pageSize;

    private Long total;

    private int pages;

    private List<T> data;

    public PageBean(Page<T> page) {
        // Wraps the Page in a PageInfo so that both constructors copy the fields the same way.
        this(new PageInfo<>(page));
    }

    public PageBean(PageInfo<T> pageInfo) {
        this.pageNum = pageInfo.getPageNum();
        this.pageSize = pageInfo.getPageSize();
        this.total = pageInfo.getTotal();
        this.pages = pageInfo.getPages();
        this.data = pageInfo.getList();
    }

    /**
     * 根据总数和每页条数计算总页数
     */
    public void countPages() {
        // Ceiling division: total 3 with pageSize 2 gives (3+2-1)/2 = 2 pages; pageSize 0 gives 0.
        // total must be set first, since it is unboxed here.
        this.pages = pageSize > 0 ? (int) ((total + pageSize - 1) / pageSize) : 0;
    }
}
