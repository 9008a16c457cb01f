/*
 * Wraps a list of HomeworkItemInfo entries together with a CreateDate String.
 */
package com.solsanix.hornbill.classroom.entity.homework;

import java.util.List;

/**
 * 作业列表
 */
public class HomeworkListInfo {
    private List<HomeworkItemInfo> data;
    private String CreateDate;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen here. It reads null
     * until setData runs.
     */
    public List<HomeworkItemInfo> getData() {
        return data;
    }

    public void setData(List<HomeworkItemInfo> data) {
        this.data = data;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
