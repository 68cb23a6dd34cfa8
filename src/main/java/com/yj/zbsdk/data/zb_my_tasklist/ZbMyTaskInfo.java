/*
 * One page of the user's own tasks: the current page, the page count and that page's items. All
 * three are set by the constructor and read through getters or the public fields.
 */
package com.yj.zbsdk.data.zb_my_tasklist;

import java.util.List;

/** One page of the user's own tasks. */
public class ZbMyTaskInfo {
    public int currentPage;
    public int totalPage;
    public List<ZbMyTaskData> zbMyTaskData;

    public ZbMyTaskInfo(int currentPage, int totalPage, List<ZbMyTaskData> zbMyTaskData) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        this.zbMyTaskData = zbMyTaskData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ZbMyTaskData> getZbMyTaskData() {
        return zbMyTaskData;
    }
}
