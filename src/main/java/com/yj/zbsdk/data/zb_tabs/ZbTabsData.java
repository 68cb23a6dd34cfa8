package com.yj.zbsdk.data.zb_tabs;

import java.util.ArrayList;
import java.util.List;

/** How the task home is laid out: tab style (priority 1: fixed tab bar, else banner with tabs in the header), its tabs and two entry icons. */
public class ZbTabsData {
    public int priority;
    public List<Tab> tabs = new ArrayList<>();
    public Entry entry1 = new Entry();
    public Entry entry2 = new Entry();

    public static class Tab {
        public int id;
        public String name = "";
    }

    /** An icon on the home; jump_id "0" does nothing, "1" opens the ranking, "2" the app-store tasks, else a web page. */
    public static class Entry {
        public String img = "";
        public String jump_id = "0";
    }
}
