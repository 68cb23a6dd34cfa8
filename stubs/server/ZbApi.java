// Stand-in for the task SDK's server (com.yj.zbsdk), which can't be had (see StandIn).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import server.StandIn.Handler;
import server.StandIn.Refused;
import server.StandIn.Req;

/**
 * Part of the backend stand-in: the task SDK's own paths (sdk/init, task/*, upload, appeal/*, vip/*;
 * see its ApiConfig), hall tasks from the seed's "zb". The user's copy of a task goes 1 (doing, until
 * its minutes run out: 9) → 2 (handed in) → after rules.reviewSeconds 6 (passed, rewarded) or 4
 * (rejected; 5 once handed in three times) → appeal 11 → 12 (won, rewarded), 7 (lost) or 10
 * (withdrawn). Giving up makes it 8. The employer passes proofs whose screenshots are files the user
 * uploaded and whose texts match the step's pattern; the platform, when asked, counts the appeal's
 * pictures as screenshots too. Orders for VIP are made unpaid.
 */
final class ZbApi {
    private static final String[] STATUS = {"可报名", "进行中", "审核中", "", "已驳回", "已驳回", "已通过", "申诉失败", "已放弃",
        "已超时", "申诉已撤销", "申诉中", "申诉成功"};

    private ZbApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("sdk/init", ZbApi::init);
        Map<String, Handler> a = new java.util.HashMap<>();
        a.put("task/tabs", q -> zb(q.st).getJSONObject("tabs"));
        a.put("task/list", ZbApi::hall);
        a.put("task/ongoing", q -> ongoing(q.st));
        a.put("task/details", ZbApi::details);
        a.put("aso/list", ZbApi::asoList);
        a.put("aso/details", ZbApi::asoDetails);
        a.put("cpl/details", ZbApi::cplDetails);
        a.put("cpa/details", ZbApi::cpaDetails);
        a.put("cpa/submit", ZbApi::cpaSubmit);
        a.put("app/risky", q -> JSON.parseObject("{\"list\":" + zb(q.st).getOrDefault("riskyApps", new JSONArray()) + "}"));
        a.put("task/check", q -> check(q.st, mine(q.st, q.s("user_task_id"))));
        a.put("task/apply", ZbApi::apply);
        a.put("upload", q -> {
            if (q.s("fileId").isEmpty()) {
                throw new Refused("没有收到文件");
            }
            return JSON.parseObject("{\"url\":\"files/" + q.s("fileId") + "\"}");
        });
        a.put("task/submit", ZbApi::submit);
        a.put("task/cancel", ZbApi::cancel);
        a.put("task/my", ZbApi::mine);
        a.put("task/todo", q -> todo(q.st));
        a.put("task/review/*", ZbApi::review);
        a.put("appeal/*", q -> appealView(q.st, mine(q.st, tail(q))));
        a.put("appeal/create", ZbApi::appeal);
        a.put("appeal/artificial", ZbApi::artificial);
        a.put("appeal/cancel", q -> closeAppeal(q, "8", 10, "用户撤销了申诉"));
        a.put("appeal/list", ZbApi::appeals);
        a.put("appeal/platform", ZbApi::platform);
        a.put("vip/info", q -> vip(q.st, false));
        a.put("vip/plans", q -> vip(q.st, true));
        a.put("vip/order", ZbApi::order);
        a.put("vip/try", ZbApi::tryVip);
        a.put("rank/current", q -> rank(q.st, 0));
        a.put("rank/last", q -> rank(q.st, 1));
        a.put("user/fans", q -> topPage(q, people(q.st, "fans")));
        a.put("user/attention", q -> topPage(q, people(q.st, "follows")));
        a.put("message/notice", q -> topPage(q, zb(q.st).getJSONArray("notices")));
        a.put("message/system", q -> topPage(q, zb(q.st).getJSONArray("systemMessages")));
        a.put("chat/messages", ZbApi::chat);
        a.put("task/comment", ZbApi::comments);
        a.forEach((path, h) -> r.put(path, q -> {
            if (!q.headers.getOrDefault("authorization", "").equals(zb(q.st).getString("token"))) {
                throw new Refused(401, "登录已失效，请重新进入");
            }
            settle(q.st);
            return h.on(q);
        }));
    }

    static JSONObject zb(State st) {
        return st.db.getJSONObject("zb");
    }

    static String tail(Req q) {
        return q.path.substring(q.path.lastIndexOf('/') + 1);
    }

    static Object init(Req q) {
        if (q.s("app_id").isEmpty() || q.s("user_id").isEmpty()) {
            throw new Refused("缺少 app_id 或 user_id");
        }
        JSONObject zb = zb(q.st);
        zb.put("token", "zb" + Long.toHexString(q.st.random.nextLong()));
        zb.put("userId", q.s("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("token", zb.getString("token"));
        o.put("app_title", zb.getString("appTitle"));
        o.put("bbt_user_id", q.s("user_id"));
        o.put("can_gps", false);
        o.put("check_app", zb.getBooleanValue("checkApp"));
        o.put("has_service", true);
        o.put("ip_duration", 0);
        return o;
    }

    static JSONObject task(State st, String id) {
        for (String kind : new String[]{"tasks", "aso", "cpl", "cpa"}) {
            for (Object o : zb(st).getJSONArray(kind)) {
                if (((JSONObject) o).getString("id").equals(id)) {
                    return (JSONObject) o;
                }
            }
        }
        throw new Refused("任务不存在");
    }

    static JSONObject employer(State st, JSONObject task) {
        for (Object o : zb(st).getJSONArray("employers")) {
            if (((JSONObject) o).getString("id").equals(task.getString("employer_id"))) {
                return (JSONObject) o;
            }
        }
        return new JSONObject();
    }

    static JSONArray copies(State st) {
        return st.list("zbUserTasks");
    }

    static JSONObject mine(State st, String userTaskId) {
        for (Object o : copies(st)) {
            if (((JSONObject) o).getString("id").equals(userTaskId)) {
                return (JSONObject) o;
            }
        }
        throw new Refused("任务不存在");
    }

    /** The user's copy of the task that still counts: any but given up (8) and timed out (9). */
    static JSONObject copyOf(State st, String taskId) {
        JSONObject found = null;
        for (Object o : copies(st)) {
            JSONObject c = (JSONObject) o;
            if (c.getString("task_id").equals(taskId) && c.getIntValue("status") != 8 && c.getIntValue("status") != 9) {
                found = c;
            }
        }
        return found;
    }

    static long secondsLeft(State st, JSONObject c) {
        return Math.max(0, (c.getLongValue("deadline") - st.now()) / 1000);
    }

    static void note(State st, JSONObject c, int userType, String title, String content, JSONArray img) {
        JSONObject h = new JSONObject(true);
        h.put("user_type", userType);
        h.put("title", title);
        h.put("content", content);
        h.put("created_at", st.time());
        h.put("head_img", "");
        h.put("img", img == null ? new JSONArray() : img);
        c.getJSONArray("history").add(h);
        if (userType != 1) {
            JSONObject n = new JSONObject(true);
            n.put("id", String.valueOf(st.id()));
            n.put("title", title);
            n.put("content", task(st, c.getString("task_id")).getString("title") + "：" + content);
            n.put("created_at", h.getString("created_at"));
            zb(st).getJSONArray("notices").add(0, n);
        }
    }

    static JSONObject row(State st, JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.put("id", t.getString("id"));
        o.put("task_id", t.getString("id"));
        o.put("type", "zb");
        for (String k : new String[]{"task_type", "title", "app_name", "type_name", "price", "vip_price", "is_coin", "balance_count"}) {
            o.put(k, t.get(k));
        }
        o.put("head_img", employer(st, t).getString("head_img"));
        o.put("duration", t.getIntValue("duration") + "分钟");
        o.put("priority", t.getIntValue("priority"));
        return o;
    }

    static JSONObject page(State st, JSONArray all, int page) {
        int size = zb(st).getIntValue("pageSize");
        int p = Math.max(1, page);
        JSONObject o = new JSONObject(true);
        o.put("currentPage", p);
        o.put("totalPage", Math.max(1, (all.size() + size - 1) / size));
        o.put("list", new JSONArray(all.subList(Math.min(all.size(), (p - 1) * size), Math.min(all.size(), p * size))));
        return o;
    }

    /**
     * The hall's tab: hall, app-store, trial (CPA) and game (CPL) tasks of the tab (all of them in a tab marked "all"),
     * each row typed by its kind. Asked without a tab (the keyword search of ZB tasks), hall tasks only.
     */
    static Object hall(Req q) {
        JSONArray rows = new JSONArray();
        boolean all = q.i("tab") == 0;
        for (Object o : zb(q.st).getJSONObject("tabs").getJSONArray("tabs")) {
            all |= ((JSONObject) o).getIntValue("id") == q.i("tab") && ((JSONObject) o).getBooleanValue("all");
        }
        for (String kind : q.params.containsKey("tab") ? new String[]{"tasks", "aso", "cpa", "cpl"} : new String[]{"tasks"}) {
            for (Object o : zb(q.st).getJSONArray(kind)) {
                JSONObject t = (JSONObject) o;
                String text = t.getString("title") + t.getString("app_name");
                if ((all || t.getIntValue("tab") == q.i("tab")) && text.contains(q.s("keywords"))) {
                    rows.add(row(q.st, t).fluentPut("type", kind.equals("tasks") ? "zb" : kind));
                }
            }
        }
        return page(q.st, rows, q.i("page"));
    }

    static Object ongoing(State st) {
        JSONObject o = new JSONObject(true);
        o.put("has", false);
        for (Object x : copies(st)) {
            JSONObject c = (JSONObject) x;
            if (c.getIntValue("status") == 1) {
                JSONObject t = task(st, c.getString("task_id"));
                o.put("has", true);
                o.put("task_id", t.getString("id"));
                o.put("price", t.getString("price"));
                o.put("is_coin", t.getIntValue("is_coin"));
                o.put("count_down", secondsLeft(st, c));
            }
        }
        return o;
    }

    /** The next hall task of the same type that the user has no copy of. */
    static JSONObject next(State st, JSONObject t) {
        for (Object o : zb(st).getJSONArray("tasks")) {
            JSONObject n = (JSONObject) o;
            if (n != t && n.getString("task_type").equals(t.getString("task_type")) && copyOf(st, n.getString("id")) == null
                    && n.getIntValue("balance_count") > 0) {
                return n;
            }
        }
        throw new Refused("暂无同类任务");
    }

    static Object details(Req q) {
        State st = q.st;
        JSONObject c = q.i("source") == 2 ? mine(st, q.s("id")) : null;
        JSONObject t = task(st, c != null ? c.getString("task_id") : q.s("id"));
        if (q.i("is_next") == 1) {
            t = next(st, t);
        }
        if (c == null) {
            c = copyOf(st, t.getString("id"));
        }
        JSONObject e = employer(st, t);
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "title", "task_no", "app_name", "detail", "device_str", "price", "is_coin", "discuss"}) {
            o.put(k, t.get(k));
        }
        o.put("balance_count", t.getString("balance_count"));
        o.put("appeal_count", String.valueOf(t.getIntValue("appeals")));
        o.put("employer_id", e.getString("id"));
        o.put("employer_name", e.getString("name"));
        o.put("head_img", e.getString("head_img"));
        o.put("employer_is_vip", e.getBooleanValue("is_vip"));
        o.put("new_duration", t.get("stats"));
        o.put("task_type_info", JSON.parseObject("{\"name\":\"" + t.getString("type_name") + "\"}"));
        int status = c == null ? 5 : c.getIntValue("status");
        o.put("user_task_id", c == null ? "" : c.getString("id"));
        o.put("apply_task_status", String.valueOf(status));
        o.put("status_str", STATUS[c == null ? 0 : status]);
        o.put("count_down", status == 1 ? secondsLeft(st, c) : 0);
        JSONArray steps = JSON.parseArray(t.getJSONArray("task_steps").toJSONString().replace("{base}", st.base));
        JSONArray proofs = JSON.parseArray(t.getJSONArray("validate_steps").toJSONString());
        JSONArray done = c == null || status == 1 ? new JSONArray() : c.getJSONArray("content");
        for (int i = 0; i < Math.max(steps.size(), proofs.size()); i++) {
            if (i < steps.size()) {
                steps.getJSONObject(i).put("step", String.valueOf(i + 1));
            }
            if (i < proofs.size()) {
                JSONObject p = proofs.getJSONObject(i);
                p.put("step", String.valueOf(i + 1));
                if (i < done.size()) {
                    JSONObject d = done.getJSONObject(i);
                    p.put("user_content", p.getIntValue("id") == 1 ? st.base + d.getString("content") : d.getString("desc"));
                }
            }
        }
        o.put("task_steps", steps);
        o.put("validate_steps", proofs);
        return o;
    }

    /** App-store tasks: searched by title, app name or keyword. */
    static Object asoList(Req q) {
        JSONArray rows = new JSONArray();
        for (Object o : zb(q.st).getJSONArray("aso")) {
            JSONObject t = (JSONObject) o;
            if ((t.getString("title") + t.getString("app_name") + t.getString("keywords")).contains(q.s("keywords"))) {
                JSONObject r = new JSONObject(true);
                r.put("task_id", t.getString("id"));
                for (String k : new String[]{"id", "title", "icon", "app_name", "keywords", "price", "is_coin", "balance_count"}) {
                    r.put(k, t.get(k));
                }
                rows.add(r);
            }
        }
        return page(q.st, rows, q.i("page"));
    }

    /** An app-store task: as a hall task, with the store, keyword and rank to search by instead of steps. */
    static Object asoDetails(Req q) {
        JSONObject o = (JSONObject) details(q);
        JSONObject t = task(q.st, o.getString("id"));
        JSONObject steps = new JSONObject(true);
        steps.put("keywords", t.getString("keywords"));
        steps.put("rank", t.getString("rank"));
        steps.put("step1", "打开“" + t.getString("market") + "”搜索“" + t.getString("keywords") + "”，找到该图标软件并下载，在下载过程中截图。");
        steps.put("step2", "下载完成后打开" + t.getString("app_name") + "试玩1分钟。");
        steps.put("market_info", JSON.parseObject("{\"name\":\"" + t.getString("market") + "\"}"));
        steps.put("app_info", JSON.parseObject("{\"icon\":\"" + t.getString("icon") + "\"}"));
        o.put("task_steps", steps);
        o.put("task_type_info", t.getString("type_name"));
        o.put("no_vip_price", t.getString("price"));
        return o;
    }

    /** After an app-store task is taken: it must still be going. */
    static Object check(State st, JSONObject c) {
        if (c.getIntValue("status") != 1) {
            throw new Refused("任务不在进行中");
        }
        return new JSONObject();
    }

    /** A game task, by its id or the user's copy's: 0 not taken, 1 going, 3 every goal reached; the device number is the user's at the game. */
    static Object cplDetails(Req q) {
        State st = q.st;
        JSONObject t;
        JSONObject c;
        try {
            t = task(st, q.s("id"));
            c = copyOf(st, t.getString("id"));
        } catch (Refused e) {
            c = mine(st, q.s("id"));
            t = task(st, c.getString("task_id"));
        }
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "title", "icon", "price", "is_coin", "game_info", "pack_name"}) {
            o.put(k, t.get(k));
        }
        String deviceNo = "D" + zb(st).getString("userId") + t.getString("id");
        o.put("download_link", t.getString("download_link").replace("{base}", st.base));
        o.put("dayBalance", "今日剩余" + t.getIntValue("balance_count") + "份");
        o.put("device_no", deviceNo);
        o.put("status", c == null ? 0 : c.getIntValue("status") == 6 ? 3 : 1);
        o.put("has_get", c != null && c.getIntValue("status") == 6 ? t.getString("price") : "0");
        o.put("amount", "0");
        o.put("user_info", c == null ? new JSONArray() : JSON.parseArray("[{\"name\":\"设备号\",\"value\":\"" + deviceNo + "\"}]"));
        o.put("steps", t.getJSONArray("steps"));
        return o;
    }

    /**
     * A CPA task, by its id or the user's copy's. step_status "1" not taken, "2" going, "5" handed in, "4" passed,
     * "3" closed; doing_id is another CPA task the user has going. The answers to its questions stay on the server.
     */
    static Object cpaDetails(Req q) {
        State st = q.st;
        JSONObject c = q.i("source") == 2 ? mine(st, q.s("id")) : null;
        JSONObject t = task(st, c != null ? c.getString("task_id") : q.s("id"));
        if (c == null) {
            c = copyOf(st, t.getString("id"));
        }
        int status = c == null ? 0 : c.getIntValue("status");
        JSONObject o = new JSONObject(true);
        o.put("id", t.getString("id"));
        o.put("userTaskId", c == null ? "" : c.getString("id"));
        o.put("title", t.getString("title"));
        o.put("head_img", employer(st, t).getString("head_img"));
        o.put("step_status", status == 0 ? "1" : status == 1 ? "2" : status == 2 ? "5" : status == 6 ? "4" : "3");
        o.put("countDown", status == 1 ? secondsLeft(st, c) : 0);
        o.put("doing_id", "0");
        for (Object x : copies(st)) {
            JSONObject d = (JSONObject) x;
            if (d != c && d.getIntValue("status") == 1 && "3".equals(task(st, d.getString("task_id")).getString("kind"))) {
                o.put("doing_id", d.getString("task_id"));
                o.put("doing_count_down", secondsLeft(st, d));
            }
        }
        o.put("steps", t.getJSONArray("days"));
        JSONObject info = new JSONObject(true);
        for (String k : new String[]{"price", "is_coin", "task_type", "task_no", "task_introduce", "pack_name"}) {
            info.put(k, t.get(k));
        }
        info.put("duration", t.getIntValue("try_seconds"));
        info.put("download_link", t.getString("download_link").replace("{base}", st.base));
        info.put("task_steps", t.getJSONArray("task_steps"));
        JSONArray proofs = new JSONArray();
        for (Object x : t.getJSONArray("validate_steps")) {
            JSONObject p = (JSONObject) ((JSONObject) x).clone();
            p.remove("correct");
            proofs.add(p);
        }
        info.put("validate_steps", proofs);
        o.put("task_info", info);
        return o;
    }

    /**
     * Hands in a CPA task: type 1 is paid at once; answers (type 2) are paid when all are right, a wrong try may be
     * made again once, then the task closes (5); screenshots (type 3) go to review like a hall task.
     */
    static Object cpaSubmit(Req q) {
        State st = q.st;
        JSONObject c = mine(st, q.s("user_task_id"));
        if (c.getIntValue("status") != 1) {
            throw new Refused("任务不在进行中");
        }
        JSONObject t = task(st, c.getString("task_id"));
        JSONArray proofs = t.getJSONArray("validate_steps");
        JSONArray given = JSON.parseObject(q.s("content")).getJSONArray("validate_steps");
        JSONObject o = new JSONObject(true);
        o.put("is_coin", String.valueOf(t.getIntValue("is_coin")));
        o.put("amount", t.getString("price"));
        o.put("type", "1");
        if (t.getIntValue("task_type") == 3) {
            JSONArray content = new JSONArray();
            for (int i = 0; i < proofs.size(); i++) {
                String answer = i < given.size() ? given.getJSONObject(i).getString("answer") : "";
                content.add(JSON.parseObject("{}").fluentPut("content", answer).fluentPut("desc", answer));
            }
            handIn(st, c, content);
            o.put("validate_time", st.rules().getLongValue("reviewSeconds") / 60 + "分钟");
            return o;
        }
        for (int i = 0; t.getIntValue("task_type") == 2 && i < proofs.size(); i++) {
            String correct = proofs.getJSONObject(i).getString("correct");
            if (i >= given.size() || !correct.equals(given.getJSONObject(i).getString("answer"))) {
                c.put("wrong", c.getIntValue("wrong") + 1);
                if (c.getIntValue("wrong") >= 2) {
                    c.put("status", 5);
                    note(st, c, 2, "答案错误", "答错两次，任务结束", null);
                }
                o.put("type", c.getIntValue("wrong") >= 2 ? "3" : "2");
                return o;
            }
        }
        reward(st, c, 6);
        note(st, c, 2, "任务完成", "奖励已发放", null);
        return o;
    }

    static Object apply(Req q) {
        State st = q.st;
        JSONObject t = task(st, q.s("task_id"));
        if (q.i("is_next") == 1) {
            t = next(st, t);
        }
        if (copyOf(st, t.getString("id")) != null) {
            throw new Refused("您已报名过该任务");
        }
        if (t.getIntValue("balance_count") <= 0) {
            throw new Refused("任务名额已满");
        }
        t.put("balance_count", t.getIntValue("balance_count") - 1);
        JSONObject c = new JSONObject(true);
        c.put("id", String.valueOf(st.id()));
        c.put("task_id", t.getString("id"));
        c.put("status", 1);
        c.put("deadline", st.now() + t.getLongValue("duration") * 60_000);
        c.put("commit_count", 0);
        c.put("content", new JSONArray());
        c.put("history", new JSONArray());
        copies(st).add(c);
        note(st, c, 1, "报名任务", "报名成功，请在" + t.getIntValue("duration") + "分钟内提交", null);
        return JSON.parseObject("{\"user_task_id\":\"" + c.getString("id") + "\"}");
    }

    static Object submit(Req q) {
        State st = q.st;
        JSONObject c = mine(st, q.s("user_task_id"));
        int status = c.getIntValue("status");
        if (q.i("resubmit") == 1 ? status != 4 : status != 1) {
            throw new Refused(status == 9 ? "任务已超时" : q.i("resubmit") == 1 ? "当前任务不能重新提交" : "任务不在进行中");
        }
        JSONArray proofs = task(st, c.getString("task_id")).getJSONArray("validate_steps");
        JSONArray content = JSON.parseObject(q.s("content")).getJSONArray("content");
        if (content == null || content.size() != proofs.size()) {
            throw new Refused("请完成所有验证步骤");
        }
        for (int i = 0; i < proofs.size(); i++) {
            JSONObject d = content.getJSONObject(i);
            String given = d.getString(proofs.getJSONObject(i).getIntValue("id") == 1 ? "content" : "desc");
            if (given == null || given.isEmpty()) {
                throw new Refused("请完成步骤" + (i + 1));
            }
        }
        handIn(st, c, content);
        long at = (st.now() + st.rules().getLongValue("reviewSeconds") * 1000) / 1000;
        return JSON.parseObject("{\"validate_time\":\"" + at + "\"}");
    }

    static void handIn(State st, JSONObject c, JSONArray content) {
        c.put("content", content);
        c.put("status", 2);
        c.put("submitted", st.now());
        c.put("commit_count", c.getIntValue("commit_count") + 1);
        c.put("last_commit_time", st.time());
        note(st, c, 1, "提交任务", "第" + c.getIntValue("commit_count") + "次提交", null);
    }

    static Object cancel(Req q) {
        JSONObject c = q.s("user_task_id").isEmpty() ? copyOf(q.st, q.s("task_id")) : mine(q.st, q.s("user_task_id"));
        if (c == null || c.getIntValue("status") != 1) {
            throw new Refused("只有进行中的任务可以放弃");
        }
        c.put("status", 8);
        JSONObject t = task(q.st, c.getString("task_id"));
        t.put("balance_count", t.getIntValue("balance_count") + 1);
        note(q.st, c, 1, "放弃任务", "用户放弃了任务", null);
        return new JSONObject();
    }

    /** What is wrong with the proofs: each screenshot must be an uploaded file, each text match its pattern. */
    static String faults(State st, JSONObject c, JSONArray extraPictures) {
        JSONArray proofs = task(st, c.getString("task_id")).getJSONArray("validate_steps");
        JSONArray content = c.getJSONArray("content");
        StringBuilder out = new StringBuilder();
        int extra = 0;
        for (int i = 0; i < proofs.size(); i++) {
            JSONObject p = proofs.getJSONObject(i);
            JSONObject d = i < content.size() ? content.getJSONObject(i) : new JSONObject();
            if (p.getIntValue("id") == 1) {
                boolean ok = uploaded(st, d.getString("content"));
                while (!ok && extraPictures != null && extra < extraPictures.size()) {
                    ok = uploaded(st, extraPictures.getString(extra++));
                }
                if (!ok) {
                    out.append("步骤").append(i + 1).append("截图无效；");
                }
            } else {
                String text = d.getString("desc") == null ? "" : d.getString("desc");
                String pattern = p.getString("pattern");
                if (text.isEmpty() || pattern != null && !text.matches(pattern)) {
                    out.append("步骤").append(i + 1).append("填写内容不符；");
                }
            }
        }
        return out.toString();
    }

    static boolean uploaded(State st, String url) {
        return url != null && url.matches("files/\\d+") && st.files.containsKey(Integer.parseInt(url.substring(6)));
    }

    static void reward(State st, JSONObject c, int status) {
        JSONObject t = task(st, c.getString("task_id"));
        c.put("status", status);
        c.put("paid", st.now());
        st.credit(t.getIntValue("is_coin") == 1 ? 1 : 0, t.getFloatValue("price"), "众包任务奖励：" + t.getString("title"));
    }

    /** Runs out doing copies, reviews handed-in ones, lets the platform step into and settle appeals. */
    static void settle(State st) {
        long review = st.rules().getLongValue("reviewSeconds") * 1000;
        for (Object o : copies(st)) {
            JSONObject c = (JSONObject) o;
            int status = c.getIntValue("status");
            JSONObject ap = c.getJSONObject("appeal");
            if (status == 1 && st.now() >= c.getLongValue("deadline")) {
                c.put("status", 9);
                JSONObject t = task(st, c.getString("task_id"));
                t.put("balance_count", t.getIntValue("balance_count") + 1);
                note(st, c, 3, "任务超时", "未在限定时间内提交", null);
            } else if (status == 2 && st.now() - c.getLongValue("submitted") >= review) {
                String faults = faults(st, c, null);
                if (faults.isEmpty()) {
                    reward(st, c, 6);
                    note(st, c, 2, "审核通过", "奖励已发放", null);
                } else {
                    c.put("status", c.getIntValue("commit_count") >= 3 ? 5 : 4);
                    note(st, c, 2, "审核驳回", faults, null);
                }
            } else if (status == 11 && "0".equals(ap.getString("status"))
                    && st.now() - ap.getLongValue("opened") >= zb(st).getLongValue("appealSeconds") * 1000) {
                ap.put("status", "4");
                ap.put("asked", st.now());
                note(st, c, 3, "平台介入", "雇主未在期限内处理，平台已介入", null);
            } else if (status == 11 && "4".equals(ap.getString("status")) && st.now() - ap.getLongValue("asked") >= review) {
                JSONArray pictures = new JSONArray();
                for (Object h : c.getJSONArray("history")) {
                    if (((JSONObject) h).getIntValue("user_type") == 1) {
                        pictures.addAll(((JSONObject) h).getJSONArray("img"));
                    }
                }
                if (faults(st, c, pictures).isEmpty()) {
                    ap.put("status", "6");
                    reward(st, c, 12);
                    note(st, c, 3, "申诉成功", "平台判定任务完成，奖励已发放", null);
                } else {
                    ap.put("status", "7");
                    c.put("status", 7);
                    note(st, c, 3, "申诉失败", "证据不足，维持驳回", null);
                }
            }
        }
    }

    static Object mine(Req q) {
        JSONArray rows = new JSONArray();
        for (int i = copies(q.st).size() - 1; i >= 0; i--) {
            JSONObject c = copies(q.st).getJSONObject(i);
            if (q.s("status").isEmpty() || q.s("status").equals("0") || q.s("status").equals(c.getString("status"))) {
                JSONObject t = task(q.st, c.getString("task_id"));
                JSONObject o = row(q.st, t);
                o.put("id", c.getString("id"));
                o.put("task_kind", t.getString("kind") == null ? "1" : t.getString("kind"));
                o.put("task_no", t.getString("task_no"));
                o.put("status", c.getIntValue("status"));
                o.put("status_str", STATUS[c.getIntValue("status")]);
                o.put("count_down", c.getIntValue("status") == 1 ? secondsLeft(q.st, c) : 0);
                rows.add(o);
            }
        }
        return page(q.st, rows, q.i("page"));
    }

    static Object todo(State st) {
        int doing = 0;
        int appeals = 0;
        for (Object o : copies(st)) {
            int s = ((JSONObject) o).getIntValue("status");
            doing += s == 1 || s == 4 || s == 5 ? 1 : 0;
            appeals += s == 11 ? 1 : 0;
        }
        JSONObject o = new JSONObject(true);
        o.put("userTaskTodo", doing);
        o.put("employerTaskTodo", 0);
        o.put("myMessage", unread(zb(st).getJSONArray("notices")));
        o.put("reportAndAppeal", appeals);
        o.put("systemMessage", unread(zb(st).getJSONArray("systemMessages")));
        return o;
    }

    static int unread(JSONArray messages) {
        int n = 0;
        for (Object o : messages) {
            n += ((JSONObject) o).getBooleanValue("read") ? 0 : 1;
        }
        return n;
    }

    /** A page whose paging sits beside data, which holds the rows (the form the message, fans and attention lists read); rows shown count as read. */
    static Object topPage(Req q, JSONArray all) {
        JSONObject p = page(q.st, all, q.i("page"));
        q.top.put("currentPage", p.getIntValue("currentPage"));
        q.top.put("totalPage", p.getIntValue("totalPage"));
        JSONArray rows = new JSONArray();
        for (Object o : p.getJSONArray("list")) {
            rows.add(((JSONObject) o).clone());
            ((JSONObject) o).put("read", true);
        }
        return rows;
    }

    /** The user's fans or the users it follows: employers by id, other users as the seed gives them. */
    static JSONArray people(State st, String key) {
        JSONArray rows = new JSONArray();
        for (Object o : zb(st).getJSONArray(key)) {
            JSONObject p = (JSONObject) ((JSONObject) o).clone();
            JSONObject e = employer(st, JSON.parseObject("{}").fluentPut("employer_id", p.getString("id")));
            if (!e.isEmpty()) {
                p.put("nickname", e.getString("name"));
                p.put("head_img", e.getString("head_img"));
            }
            rows.add(p);
        }
        return rows;
    }

    /**
     * This week's (0) or last week's (1) ranking by tasks passed: the user's copies paid in that week, beside the
     * other users' counts in the seed; the first places get the seed's rewards.
     */
    static Object rank(State st, int weeksAgo) {
        JSONObject r = zb(st).getJSONObject("rank");
        java.time.LocalDate monday = st.date().with(java.time.DayOfWeek.MONDAY).minusWeeks(weeksAgo);
        int mine = 0;
        for (Object o : copies(st)) {
            JSONObject c = (JSONObject) o;
            if (c.containsKey("paid")) {
                java.time.LocalDate day = State.day(c.getLongValue("paid"));
                mine += !day.isBefore(monday) && day.isBefore(monday.plusWeeks(1)) ? 1 : 0;
            }
        }
        String me = zb(st).getString("userId");
        JSONArray all = new JSONArray();
        all.add(JSON.parseObject("{}").fluentPut("user_id", me).fluentPut("count", mine));
        for (Object o : r.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            all.add(JSON.parseObject("{}").fluentPut("user_id", u.getString("user_id")).fluentPut("count", u.getIntValue(weeksAgo == 0 ? "this" : "last")));
        }
        all.sort((a, b) -> ((JSONObject) b).getIntValue("count") - ((JSONObject) a).getIntValue("count"));
        JSONArray rewards = r.getJSONArray("rewards");
        JSONArray ranks = new JSONArray();
        String myRank = "";
        for (int i = 0; i < all.size(); i++) {
            JSONObject u = all.getJSONObject(i);
            if (u.getString("user_id").equals(me)) {
                myRank = String.valueOf(i + 1);
            }
            if (u.getIntValue("count") > 0 && ranks.size() < rewards.size()) {
                JSONObject e = new JSONObject(true);
                e.put("id", String.valueOf(i + 1));
                e.put("user_id", u.getString("user_id"));
                e.put("rank", String.valueOf(i + 1));
                e.put("task_count", String.valueOf(u.getIntValue("count")));
                e.put("reward", rewards.getString(ranks.size()));
                e.put("get_status", 0);
                ranks.add(e);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("project", r.getString("project") + "（" + monday + " 起）");
        o.put("userid", me);
        o.put("myRank", myRank);
        o.put("status", ranks.isEmpty() ? 0 : 1);
        o.put("pre_exist", weeksAgo == 0 ? 1 : 0);
        o.put("ranks", ranks);
        return o;
    }

    /** The talk with one user or the official service (to_user_id); a content parameter is sent first. What the user reads counts as read. */
    static Object chat(Req q) {
        String peer = q.s("to_user_id");
        if (peer.isEmpty()) {
            throw new Refused("缺少对方");
        }
        JSONArray chats = zb(q.st).getJSONArray("chats");
        if (!q.s("content").trim().isEmpty()) {
            say(q.st, peer, true, q.s("content").trim());
        }
        String name = peer.equals("official") ? "官方客服" : employer(q.st, JSON.parseObject("{}").fluentPut("employer_id", peer)).getString("name");
        JSONArray list = new JSONArray();
        for (Object o : chats) {
            JSONObject m = (JSONObject) o;
            if (m.getString("peer").equals(peer)) {
                JSONObject row = new JSONObject(true);
                row.put("from_name", m.getBooleanValue("mine") ? q.st.user().getString("nickName") : name);
                row.put("content", m.getString("content"));
                row.put("created_at", m.getString("created_at"));
                list.add(row);
                m.put("read", true);
            }
        }
        return JSON.parseObject("{}").fluentPut("list", list);
    }

    /** The task SDK's web pages (h5/NAME: the seed's page zb_NAME; h5/user/ID: that user's card from the state). */
    static String h5(State st, String path) {
        if (!path.startsWith("h5/user/")) {
            return st.db.getJSONObject("pages").getString("zb_" + path.substring(3));
        }
        String id = path.substring(8);
        for (String key : new String[]{"follows", "fans"}) {
            for (Object o : people(st, key)) {
                JSONObject p = (JSONObject) o;
                if (p.getString("id").equals(id)) {
                    return "<h3>" + p.getString("nickname") + "</h3><p>用户ID：" + id + "</p><p>"
                            + (key.equals("fans") ? "关注了你" : "你关注了TA") + "（" + p.getString("created_at") + "）</p>";
                }
            }
        }
        return null;
    }

    static void say(State st, String peer, boolean mine, String text) {
        JSONObject m = new JSONObject(true);
        m.put("peer", peer);
        m.put("mine", mine);
        m.put("content", text);
        m.put("created_at", st.time());
        zb(st).getJSONArray("chats").add(m);
    }

    /** A task's comments, newest first, a page of them with its paging (in data, the form the comment list reads on refresh). */
    static Object comments(Req q) {
        JSONArray discuss = task(q.st, q.s("task_id").isEmpty() ? q.s("id") : q.s("task_id")).getJSONArray("discuss");
        JSONArray rows = new JSONArray();
        for (int i = discuss.size() - 1; i >= 0; i--) {
            rows.add(discuss.get(i));
        }
        JSONObject p = page(q.st, rows, q.i("page"));
        p.put("data", p.remove("list"));
        return p;
    }

    static Object review(Req q) {
        State st = q.st;
        JSONObject c = mine(st, tail(q));
        JSONObject t = task(st, c.getString("task_id"));
        JSONObject e = employer(st, t);
        JSONObject o = new JSONObject(true);
        o.put("user_task_id", c.getString("id"));
        o.put("task_id", t.getString("task_no"));
        o.put("task_title", t.getString("title"));
        o.put("task_app_name", t.getString("app_name"));
        o.put("task_type_name", t.getString("type_name"));
        o.put("status", c.getIntValue("status"));
        o.put("doing", c.getJSONObject("appeal") != null);
        o.put("commit_count", c.getIntValue("commit_count"));
        o.put("last_commit_time", c.getString("last_commit_time"));
        o.put("user_amount", t.getString("price"));
        o.put("is_coin", t.getIntValue("is_coin"));
        o.put("employ_id", e.getString("id"));
        o.put("employ_name", e.getString("name"));
        o.put("employ_head_img", e.getString("head_img"));
        o.put("user_name", st.user().getString("nickName"));
        o.put("user_head_img", st.user().getString("faceUrl"));
        o.put("history", c.getJSONArray("history"));
        JSONArray content = new JSONArray();
        for (Object x : c.getJSONArray("content")) {
            JSONObject d = (JSONObject) ((JSONObject) x).clone();
            if (d.getIntValue("id") == 1) {
                d.put("content", st.base + d.getString("content"));
            }
            content.add(d);
        }
        o.put("user_commit_content", content);
        return o;
    }

    static Object appealView(State st, JSONObject c) {
        JSONObject ap = c.getJSONObject("appeal");
        if (ap == null) {
            throw new Refused("该任务没有申诉");
        }
        JSONObject t = task(st, c.getString("task_id"));
        JSONObject e = employer(st, t);
        long left = zb(st).getLongValue("appealSeconds") - (st.now() - ap.getLongValue("opened")) / 1000;
        JSONObject o = new JSONObject(true);
        o.put("appeal_id", ap.getString("appeal_id"));
        o.put("status", ap.getString("status"));
        o.put("last_time", "0".equals(ap.getString("status")) ? Math.max(0, left) : 0);
        JSONArray history = c.getJSONArray("history");
        o.put("history", new JSONArray(history.subList(ap.getIntValue("from"), history.size())));
        o.put("chat_users", JSON.parseArray("[{\"id\":\"" + zb(st).getString("userId") + "\",\"name\":\""
                + st.user().getString("nickName") + "\",\"head_img\":\"\"},{\"id\":\"" + e.getString("id") + "\",\"name\":\""
                + e.getString("name") + "\",\"head_img\":\"\"},{\"id\":\"official\",\"name\":\"平台客服\",\"head_img\":\"\"}]"));
        return o;
    }

    static Object appeal(Req q) {
        State st = q.st;
        JSONObject c = mine(st, q.s("user_task_id"));
        JSONObject reason = JSON.parseObject(q.s("content"));
        String text = reason == null ? "" : reason.getString("reason");
        if (text == null || text.trim().length() < 5) {
            throw new Refused("请输入申诉理由(5~200字)");
        }
        int status = c.getIntValue("status");
        JSONObject ap = c.getJSONObject("appeal");
        if (status == 4 || status == 5) {
            ap = new JSONObject(true);
            ap.put("appeal_id", String.valueOf(st.id()));
            ap.put("status", "0");
            ap.put("opened", st.now());
            ap.put("from", c.getJSONArray("history").size());
            c.put("appeal", ap);
            c.put("status", 11);
        } else if (status != 11 || !"0".equals(ap.getString("status")) && !"4".equals(ap.getString("status"))) {
            throw new Refused(status == 10 ? "申诉已撤销，不能再次申诉" : "任务未被驳回，不能申诉");
        }
        note(st, c, 1, "申诉", text, reason.getJSONArray("reason_img"));
        return new JSONObject();
    }

    /**
     * The user's appeals, newest first, each with its appeal's status: 0 waiting for the employer, 4 the platform
     * stepped in, 6 the platform passed it, 7 it failed, 8 withdrawn.
     */
    static Object appeals(Req q) {
        JSONArray rows = new JSONArray();
        for (int i = copies(q.st).size() - 1; i >= 0; i--) {
            JSONObject c = copies(q.st).getJSONObject(i);
            JSONObject ap = c.getJSONObject("appeal");
            if (ap != null) {
                JSONObject t = task(q.st, c.getString("task_id"));
                JSONObject o = new JSONObject(true);
                o.put("id", ap.getString("appeal_id"));
                o.put("user_task_id", c.getString("id"));
                o.put("task_title", t.getString("title"));
                o.put("task_task_no", t.getString("task_no"));
                o.put("users_employer_head_img", employer(q.st, t).getString("head_img"));
                o.put("user_amount", t.getString("price"));
                o.put("is_coin", t.getIntValue("is_coin"));
                o.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ap.getLongValue("opened"))));
                o.put("status", ap.getIntValue("status"));
                rows.add(o);
            }
        }
        return page(q.st, rows, q.i("page"));
    }

    static JSONObject openAppeal(State st, String appealId) {
        for (Object o : copies(st)) {
            JSONObject ap = ((JSONObject) o).getJSONObject("appeal");
            if (ap != null && ap.getString("appeal_id").equals(appealId)) {
                if (!"0".equals(ap.getString("status")) && !"4".equals(ap.getString("status"))) {
                    throw new Refused("申诉已结束");
                }
                return (JSONObject) o;
            }
        }
        throw new Refused("申诉不存在");
    }

    static Object artificial(Req q) {
        JSONObject c = mine(q.st, q.s("user_task_id"));
        JSONObject ap = c.getJSONObject("appeal");
        openAppeal(q.st, ap == null ? "" : ap.getString("appeal_id"));
        JSONObject ask = JSON.parseObject(q.s("content"));
        note(q.st, c, 1, "咨询平台", ask.getString("message"), ask.getJSONArray("imgs"));
        say(q.st, "official", true, ask.getString("message"));
        return new JSONObject();
    }

    static Object closeAppeal(Req q, String appealStatus, int status, String text) {
        JSONObject c = openAppeal(q.st, q.s("appeal_id"));
        c.getJSONObject("appeal").put("status", appealStatus);
        c.put("status", status);
        note(q.st, c, 3, "撤销申诉", text, null);
        return new JSONObject();
    }

    static Object platform(Req q) {
        JSONObject c = openAppeal(q.st, q.s("appeal_id"));
        JSONObject ap = c.getJSONObject("appeal");
        if ("4".equals(ap.getString("status"))) {
            throw new Refused("平台已介入");
        }
        ap.put("status", "4");
        ap.put("asked", q.st.now());
        note(q.st, c, 3, "平台介入", "平台已介入，将尽快处理", null);
        return new JSONObject();
    }

    static JSONObject plan(State st, String id) {
        for (Object o : zb(st).getJSONArray("vipPlans")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new Refused("没有这个会员套餐");
    }

    /** The user's VIP page: a trial (one day, once) is the only VIP time the stand-in gives; orders stay unpaid. */
    static Object vip(State st, boolean plans) {
        JSONObject zb = zb(st);
        long until = zb.getLongValue("tryUntil");
        boolean trial = until > st.now();
        JSONObject o = new JSONObject(true);
        o.put("id", zb.getString("userId"));
        o.put("name", st.user().getString("nickName"));
        o.put("head_img", st.user().getString("faceUrl"));
        o.put("can_buy", true);
        o.put("is_vip", trial ? "1" : "0");
        JSONObject has = new JSONObject(true);
        has.put("name", trial ? "体验会员" : "");
        has.put("expire_time", until == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(until)));
        o.put("has_vip_info", has);
        if (plans) {
            o.put("power", zb.getJSONArray("vipPower"));
            o.put("vips", zb.getJSONArray("vipPlans"));
        } else {
            o.put("vip_rule", zb.getJSONArray("vipPlans").get(0));
            JSONObject t = new JSONObject(true);
            t.put("type", until == 0 ? 0 : trial ? 1 : 2);
            t.put("expire_time", trial ? (until - st.now()) / 1000 : 0);
            o.put("try_vip", t);
        }
        return o;
    }

    static Object order(Req q) {
        JSONObject plan = plan(q.st, q.s("vip_id"));
        if (!plan.getString("real_price").equals(q.s("price"))) {
            throw new Refused("价格已变动，请刷新后重试");
        }
        JSONObject o = new JSONObject(true);
        o.put("order_no", "ZBV" + q.st.id());
        o.put("amount", plan.getString("real_price"));
        o.put("paid", false);
        o.put("type", q.s("type"));
        o.put("expire_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(q.st.now() + 30L * 86_400_000)));
        q.st.list("zbVipOrders").add(o);
        return o;
    }

    static Object tryVip(Req q) {
        JSONObject zb = zb(q.st);
        if (zb.getLongValue("tryUntil") != 0) {
            throw new Refused("体验会员已领取过");
        }
        zb.put("tryUntil", q.st.now() + zb.getLongValue("trySeconds") * 1000);
        return JSON.parseObject("{\"expire_time\":" + zb.getLongValue("trySeconds") + "}");
    }
}
