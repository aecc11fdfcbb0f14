/*
 * Carries paging figures for a search result: where the returned records start, how many were
 * returned and how many match in all. Fastjson writes the fields under the names RecordStartNo,
 * ReturnNum and TotalNum, in that order as set by ordinal.
 */
package com.talromex.resource.manager.scene.entity.ga1400;

import com.alibaba.fastjson.annotation.JSONField;
import com.talromex.resource.manager.scene.entity.base.BaseEntity;

public class ViidRecordInfo extends BaseEntity {

    private static final long serialVersionUID = 1192590006571586466L;

    /**
     * 被检索记录的起始编号
     */
    @JSONField(name = "RecordStartNo", ordinal = 1)
    private Integer recordStartNo;

    /**
     * 返回被检索记录数
     */
    @JSONField(name = "ReturnNum", ordinal = 2)
    private Integer returnNum;

    /**
     * 满足检索条件的记录总数
     */
    @JSONField(name = "TotalNum", ordinal = 3)
    private Long totalNum;

    public ViidRecordInfo() {
    }

    /**
     * The total is a Long while the other two are Integer, so a match count beyond int range still
     * fits. Any of the three may be null.
     */
    public ViidRecordInfo(Integer recordStartNo, Integer returnNum, Long totalNum) {
        this.recordStartNo = recordStartNo;
        this.returnNum = returnNum;
        this.totalNum = totalNum;
    }

    public Integer getRecordStartNo() {
        return recordStartNo;
    }

    public void setRecordStartNo(Integer recordStartNo) {
        this.recordStartNo = recordStartNo;
    }

    public Integer getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(Integer returnNum) {
        this.returnNum = returnNum;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

}
