/*
 * One page of app-store tasks: the current page, the page count and that page's items. All three
 * are set by the constructor, which stores the list as given, even null.
 */
package com.yj.zbsdk.data.aso_home;

import java.util.List;

/** One page of app-store (ASO) tasks. */
public class AsoTaskInfo {
    public int currentPage;
    public int totalPage;
    public List<AsoTaskInfoData> zbTaskInfoData;

    public AsoTaskInfo(int currentPage, int totalPage, List<AsoTaskInfoData> zbTaskInfoData) {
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

    public List<AsoTaskInfoData> getZbTaskInfoData() {
        return zbTaskInfoData;
    }
}
