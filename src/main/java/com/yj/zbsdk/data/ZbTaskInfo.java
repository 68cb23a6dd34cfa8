/*
 * One page of the task hall: the current page, the page count and that page's tasks. All three are
 * set by the constructor and read through getters or the public fields.
 */
package com.yj.zbsdk.data;

import java.util.List;

/** One page of the task hall. */
public class ZbTaskInfo {
    public int currentPage;
    public int totalPage;
    public List<ZbTaskInfoData> zbTaskInfoData;

    public ZbTaskInfo(int currentPage, int totalPage, List<ZbTaskInfoData> zbTaskInfoData) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        this.zbTaskInfoData = zbTaskInfoData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ZbTaskInfoData> getZbTaskInfoData() {
        return zbTaskInfoData;
    }
}
