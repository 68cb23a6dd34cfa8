// Stand-in for the app's backend and the mini-game SDK's server, which can't be had (see StandIn).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.temporal.ChronoUnit;
import java.util.Map;

import server.StandIn.Handler;
import server.StandIn.Refused;
import server.StandIn.Req;

/**
 * Part of the backend stand-in: tasks (aid/*, task/*, voucher/*, the home task rows). A task's
 * steps go -2 (not taken) → 1 (doing, until remainTime runs out) → 0 (submitted, in review) → 2
 * (rewarded); giving up puts a doing step back to -2. Answer, try-out and game steps are
 * rewarded as soon as their condition is met.
 */
final class TaskApi {
    private TaskApi() {
    }

    static void register(Map<String, Handler> r) {
        for (String p : new String[]{"aid/answer/detail", "aid/aso/detail", "aid/cpa/detail", "aid/cpl/detail",
                "aid/more/detail", "aid/upload/detail"}) {
            r.put(p, q -> detail(q.st, task(q)));
        }
        r.put("aid/receive", TaskApi::take);
        r.put("aid/answer/giveUp", q -> giveUp(q, q.i("adId")));
        r.put("aid/flash/giveUpReason", q -> q.st.list("giveUpReasons"));
        r.put("aid/flash/giveUpAd", q -> {
            if (q.st.list("giveUpReasons").stream().noneMatch(e -> ((JSONObject) e).getIntValue("reasonId") == q.i("reasonId"))) {
                throw new Refused("请选择放弃原因");
            }
            return giveUp(q, q.i("aid"));
        });
        r.put("aid/upload/submit", TaskApi::submit);
        r.put("aid/answer/question", q -> question(q.st, q.i("stepId")));
        r.put("aid/answer/submit", TaskApi::answer);
        r.put("aid/cpa/time", q -> play(q).getIntValue("status"));
        r.put("aid/aso/time", TaskApi::play);
        r.put("aid/time", q -> timeLeft(q.st, task(q)));
        r.put("aid/checkTask", q -> {
            // No app task stands behind a partner's ad (id -1): nothing to check.
            if (q.i("adId") <= 0 && q.i("aid") <= 0) {
                return null;
            }
            if (current(q.st, task(q)) == null || task(q).getIntValue("remainderNum") <= 0) {
                throw new Refused("任务已结束");
            }
            return null;
        });
        r.put("aid/channel/check", q -> task(q) != null);
        r.put("aid/channel/stall", q -> task(q) != null);
        r.put("aid/upload/list", q -> tasks(q.st, q.i("type"), false));
        r.put("aid/doing/list", q -> tasks(q.st, 0, true));
        r.put("aid/doing/listByType", q -> tasks(q.st, q.i("type"), true));
        r.put("task/getTodayTask", q -> todayTasks(q.st));
        r.put("aid/cpl/list", q -> {
            JSONArray games = byData(q.st, 3);
            games.addAll(byData(q.st, 8));
            return games;
        });
        r.put("aid/cpa/afterCpl", q -> byData(q.st, 3));
        r.put("aid/cpl/typeList", q -> q.st.list("taskTypes"));
        r.put("aid/upload/items", TaskApi::items);
        r.put("aid/record/list", q -> records(q.st, q.i("pageIndex"), q.i("pageSize")));
        r.put("aid/record/num", q -> records(q.st, 1, 0));
        r.put("aid/notDone/list", TaskApi::notDone);
        r.put("aid/dialog/info", TaskApi::dialog);
        r.put("aid/cpa/todayFinish", TaskApi::todayFinish);
        r.put("aid/push/list", TaskApi::push);
        r.put("aid/tui/list", q -> rows(q.st, false, "tui"));
        r.put("user/featuredTask", q -> rows(q.st, false, "home"));
        r.put("user/doing", q -> rows(q.st, true, "home"));
        r.put("aid/getUndo/adInfo", q -> first(tasks(q.st, 0, true), 1).stream().findFirst().orElse(null));
        r.put("aid/getUndo/needJumpUndo", q -> tasks(q.st, 0, true).stream()
                .anyMatch(t -> ((JSONObject) t).getIntValue("adId") != q.i("adId")));
        r.put("aid/flash/getBronzeAdList", TaskApi::bronze);
        r.put("aid/wall/list", q -> q.st.list("walls"));
        r.put("aid/cpl/account", TaskApi::cplAccount);
        r.put("aid/cpl/bindPhone", TaskApi::bindPhone);
        r.put("aid/cpl/reward", TaskApi::cplReward);
        r.put("aid/cpl/rewardList", TaskApi::cplRewards);
        r.put("aid/cpl/wxFinish", TaskApi::wxFinish);
        r.put("aid/cpl/score", q -> {
            q.msg = "已玩" + q.st.played.getOrDefault(q.i("adId"), 0) / 60 + "分钟";
            return null;
        });
        r.put("aid/cpl/strategy", q -> list(task(q), "strategy"));
        r.put("aid/cpl/game/certification/get", q -> task(q).getString("certification"));
        r.put("task/topToday", q -> {
            JSONObject o = new JSONObject();
            o.put("type", q.st.db.getJSONObject("todayTasks").getIntValue("type"));
            o.put("getTimes", todayTasks(q.st).stream().filter(t -> ((JSONObject) t).getIntValue("status") == 1).count());
            o.put("getReward", q.st.today().getBooleanValue("todayTaskReward"));
            return o;
        });
        r.put("task/getTodayTaskHaveDone", q -> {
            JSONObject o = new JSONObject();
            o.put("done", todayTasksDone(q.st));
            o.put("getReward", q.st.today().getBooleanValue("todayTaskReward"));
            return o;
        });
        r.put("task/receiveTodayTask", q -> {
            State st = q.st;
            if (!todayTasksDone(st)) {
                throw new Refused("今日任务还未完成");
            }
            if (st.today().getBooleanValue("todayTaskReward")) {
                throw new Refused("今日奖励已领取");
            }
            st.today().put("todayTaskReward", true);
            int type = st.db.getJSONObject("todayTasks").getIntValue("type");
            st.credit(0, Float.parseFloat("0" + st.config("todayTask_reward_" + type)), "今日任务奖励");
            return null;
        });
        r.put("task/daily/list", q -> daily(q.st));
        r.put("task/daily/reward", TaskApi::dailyReward);
        r.put("task/newUser/list", q -> {
            JSONObject o = new JSONObject();
            o.put("newUserTask", newUser(q.st));
            return o;
        });
        r.put("task/newUser/reward", TaskApi::newUserReward);
        r.put("task/feedback", q -> {
            q.msg = "反馈已收到";
            return null;
        });
        r.put("voucher/list", q -> q.params.containsKey("type") ? taskVouchers(q.st) : vouchers(q.st));
        r.put("voucher/signList", q -> vouchers(q.st));
        r.put("voucher/price", q -> voucherSum(q.st));
        r.put("voucher/today", q -> {
            q.top.put("tomorrow", JSON.parseObject("{\"num\":0,\"adVouchers\":[]}"));
            return usable(q.st);
        });
        r.put("voucher/state", q -> {
            JSONObject o = new JSONObject();
            o.put("status", usable(q.st).isEmpty() ? 0 : 1);
            o.put("type", q.i("kind"));
            return o;
        });
    }

    static JSONObject task(Req q) {
        int adId = q.i(q.params.containsKey("adId") ? "adId" : "aid");
        for (Object o : q.st.list("tasks")) {
            if (((JSONObject) o).getIntValue("adId") == adId) {
                return (JSONObject) o;
            }
        }
        throw new Refused("任务不存在");
    }

    static JSONArray list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    static int status(State st, JSONObject step) {
        return st.step(step.getIntValue("stepId")).getIntValue("showStatus");
    }

    /** The first step not yet rewarded, or null when all are. */
    static JSONObject current(State st, JSONObject task) {
        for (Object o : list(task, "adSteps")) {
            if (status(st, (JSONObject) o) < 2) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static boolean doing(State st, JSONObject task) {
        return list(task, "adSteps").stream().anyMatch(s -> status(st, (JSONObject) s) == 1);
    }

    /** A doing step whose time has run out goes back to not taken. */
    static void expire(State st, JSONObject task) {
        for (Object o : list(task, "adSteps")) {
            JSONObject p = st.step(((JSONObject) o).getIntValue("stepId"));
            if (p.getIntValue("showStatus") == 1 && remain(st, (JSONObject) o) <= 0) {
                p.put("showStatus", -2);
            }
        }
    }

    static int remain(State st, JSONObject step) {
        long taken = st.step(step.getIntValue("stepId")).getLongValue("takenAt");
        return (int) (step.getIntValue("remainTime") - (st.now() - taken) / 1000);
    }

    static JSONObject view(State st, JSONObject task) {
        expire(st, task);
        JSONObject t = new JSONObject(true);
        t.put("logo", "");
        t.put("icon", "");
        t.putAll(task);
        JSONArray steps = new JSONArray();
        float income = 0;
        int paid = 0;
        for (Object o : list(task, "adSteps")) {
            JSONObject s = new JSONObject(true);
            s.putAll((JSONObject) o);
            s.remove("questions");
            s.remove("items");
            int status = status(st, s);
            s.put("showStatus", status);
            s.put("status", status);
            s.put("remainTime", status == 1 ? remain(st, s) : s.getIntValue("remainTime"));
            s.put("examineHour", st.rules().getIntValue("examineHour"));
            income += s.getFloatValue("reward");
            paid += status >= 2 ? 1 : 0;
            steps.add(s);
        }
        JSONObject cur = current(st, task);
        t.put("adSteps", steps);
        t.put("incomeAll", State.round(income));
        t.put("stepOne", steps.isEmpty() ? 0 : steps.getJSONObject(0).getFloatValue("reward"));
        t.put("stepId", cur == null ? 0 : cur.getIntValue("stepId"));
        t.put("nextStepMoney", cur == null ? 0 : cur.getFloatValue("reward"));
        t.put("showStatus", cur == null ? 3 : status(st, cur));
        t.put("status", t.getIntValue("showStatus"));
        t.put("stepNum", steps.size());
        t.put("stepDone", cur == null);
        t.put("alreadyExperienceNum", paid);
        t.put("totalEarnMoney", earned(st, task));
        t.put("remainDay", remainDay(st, task));
        t.put("remainTime", cur == null ? 0 : status(st, cur) == 1 ? remain(st, cur) : cur.getIntValue("remainTime"));
        t.put("jumpData", jump(task));
        for (String key : new String[]{"url", "downloadUrl"}) {
            t.put(key, st.link(task.getString(key)));
        }
        return t;
    }

    /**
     * A detail screen's view. CPA (dataType 2): task -2 not taken, 1 doing, 2 a step done today
     * with more to come, 3 all done; steps 1 done, 3 not yet. Answer and more-type (4, 5): task -2
     * not taken, 0 taken, 2 all done; steps 1 rewarded, -1 failed, 4 in review, 3 today's to do,
     * -2 later ones. Today's step carries thisToday, its 1-based place orderIndex; each step's
     * stepTime names its day (今天, else 第N天). Several upload
     * steps (7): steps 2 rewarded, 1 doing, 0 in review, the first step -2 until taken, a later
     * step -1 once due, -2 before. A task does one step a day: after a step paid today the next
     * one waits for tomorrow (today's step stays the paid one).
     */
    static JSONObject detail(State st, JSONObject task) {
        JSONObject t = view(st, task);
        t.put("labels", list(task, "labels"));
        int type = task.getIntValue("dataType");
        JSONArray steps = t.getJSONArray("adSteps");
        if ((type != 2 && type != 4 && type != 5 && type != 7) || steps.isEmpty()) {
            return t;
        }
        JSONObject cur = current(st, task);
        int at = cur == null ? steps.size() - 1 : list(task, "adSteps").indexOf(cur);
        boolean waits = cur != null && at > 0 && status(st, cur) == -2 && doneToday(st, task);
        if (type == 7) {
            for (int i = 0; i < steps.size(); i++) {
                JSONObject s = steps.getJSONObject(i);
                int in = s.getIntValue("status");
                int out = in >= 2 ? 2 : i == at && i > 0 && in == -2 && !waits ? -1 : in;
                s.put("status", out);
                s.put("showStatus", out);
            }
            return t;
        }
        at = waits ? at - 1 : at;
        int now = cur == null ? 2 : status(st, cur);
        for (int i = 0; i < steps.size(); i++) {
            JSONObject s = steps.getJSONObject(i);
            int in = s.getIntValue("status");
            int out = in >= 2 ? 1 : type == 2 ? 3 : in == -1 ? -1 : in == 0 ? 4 : i == at ? 3 : -2;
            s.put("status", out);
            s.put("showStatus", out);
            s.put("thisToday", i == at ? 1 : 0);
            s.put("stepTime", i == at ? "今天" : "第" + (i + 1) + "天");
        }
        int show = type == 2 ? (cur == null ? 3 : now == 1 ? 1 : doneToday(st, task) ? 2 : -2)
                : (cur == null ? 2 : now == 1 || now == 0 ? 0 : -2);
        t.put("showStatus", show);
        t.put("status", show);
        t.put("orderIndex", at + 1);
        return t;
    }

    /** What the user has been paid for the task's steps. */
    static float earned(State st, JSONObject task) {
        float sum = 0;
        for (Object o : list(task, "adSteps")) {
            sum += status(st, (JSONObject) o) >= 2 ? ((JSONObject) o).getFloatValue("reward") : 0;
        }
        return State.round(sum);
    }

    /** Days the task still runs: to its expireTime where it has one, else one a step left. */
    static long remainDay(State st, JSONObject task) {
        long expire = task.getLongValue("expireTime");
        if (expire > 0) {
            return Math.max(0, ChronoUnit.DAYS.between(st.date(), State.day(expire)));
        }
        return list(task, "adSteps").stream().filter(s -> status(st, (JSONObject) s) < 2).count();
    }

    static boolean doneToday(State st, JSONObject task) {
        String day = st.date().toString();
        return st.taskRecords.stream().anyMatch(r -> ((JSONObject) r).getIntValue("adId") == task.getIntValue("adId")
                && ((JSONObject) r).getIntValue("status") == 1 && ((JSONObject) r).getString("timeStr").startsWith(day));
    }

    static String jump(JSONObject task) {
        return "{\"aim\":\"task\",\"id\":" + task.getIntValue("adId") + ",\"dataType\":" + task.getIntValue("dataType") + "}";
    }

    /** Tasks of a type (0: all) that the user can still work on, or those in progress. */
    static JSONArray tasks(State st, int type, boolean doing) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("tasks")) {
            JSONObject task = (JSONObject) o;
            expire(st, task);
            JSONObject cur = current(st, task);
            boolean open = cur != null && status(st, cur) != 0 && task.getIntValue("remainderNum") > 0;
            if ((type == 0 || task.getIntValue("typeId") == type) && (doing ? doing(st, task) : open)) {
                out.add(view(st, task));
            }
        }
        return out;
    }

    static JSONArray byData(State st, int dataType) {
        JSONArray out = new JSONArray();
        for (Object o : tasks(st, 0, false)) {
            if (((JSONObject) o).getIntValue("dataType") == dataType) {
                out.add(o);
            }
        }
        return out;
    }

    static JSONArray first(JSONArray list, int n) {
        return new JSONArray(list.subList(0, Math.min(n, list.size())));
    }

    static Object take(Req q) {
        State st = q.st;
        JSONObject task = task(q);
        expire(st, task);
        JSONObject cur = current(st, task);
        if (cur == null) {
            throw new Refused("任务已完成");
        }
        int status = status(st, cur);
        if (status == 1) {
            throw new Refused("任务已领取，请尽快完成");
        }
        if (status == 0) {
            throw new Refused("上一步正在审核中");
        }
        if (task.getIntValue("remainderNum") <= 0) {
            throw new Refused("任务已抢光");
        }
        if (task.getIntValue("dataType") == 2 && doneToday(st, task)) {
            throw new Refused("今天的试玩已完成，明天再来");
        }
        if (list(task, "adSteps").indexOf(cur) > 0 && doneToday(st, task)) {
            throw new Refused("今天的步骤已完成，明天再来");
        }
        JSONObject p = st.step(cur.getIntValue("stepId"));
        p.put("showStatus", 1);
        p.put("takenAt", st.now());
        p.put("question", 0);
        p.put("wrong", 0);
        q.msg = "领取成功";
        JSONObject o = new JSONObject();
        o.put("remainTime", cur.getIntValue("remainTime"));
        return o;
    }

    static Object giveUp(Req q, int adId) {
        q.params.put("adId", String.valueOf(adId));
        JSONObject task = task(q);
        boolean any = false;
        for (Object o : list(task, "adSteps")) {
            JSONObject p = q.st.step(((JSONObject) o).getIntValue("stepId"));
            if (p.getIntValue("showStatus") == 1) {
                p.put("showStatus", -2);
                any = true;
            }
        }
        if (!any) {
            throw new Refused("没有进行中的任务");
        }
        q.msg = "已放弃任务";
        return null;
    }

    static JSONObject doingStep(State st, JSONObject task, int stepId) {
        expire(st, task);
        for (Object o : list(task, "adSteps")) {
            JSONObject s = (JSONObject) o;
            if ((stepId == 0 || s.getIntValue("stepId") == stepId) && status(st, s) == 1) {
                return s;
            }
        }
        throw new Refused(90001, "任务未领取或已超时");
    }

    /** A rewarded step: its record, the money, the day's count. */
    static void reward(State st, JSONObject task, JSONObject step, int status) {
        st.step(step.getIntValue("stepId")).put("showStatus", status == 1 ? 2 : 0);
        JSONObject rec = new JSONObject(true);
        rec.put("adId", task.getIntValue("adId"));
        rec.put("stepId", step.getIntValue("stepId"));
        rec.put("title", task.getString("title"));
        rec.put("adLogo", task.getString("logo"));
        rec.put("adStepName", step.getString("title"));
        rec.put("adDataType", task.getIntValue("dataType"));
        rec.put("stepType", step.getIntValue("stepType"));
        rec.put("reward", step.getFloatValue("reward"));
        rec.put("totalEarn", step.getFloatValue("reward"));
        rec.put("examineHour", st.rules().getIntValue("examineHour"));
        rec.put("status", status);
        rec.put("createTime", st.now());
        rec.put("timeStr", st.time());
        rec.put("tips", "");
        rec.put("jumpData", jump(task));
        st.taskRecords.add(0, rec);
        task.put("remainderNum", task.getIntValue("remainderNum") - 1);
        if (status == 1) {
            st.credit(0, step.getFloatValue("reward"), "任务奖励：" + task.getString("title"));
            st.count("tasksDone", 1);
            JSONArray cards = usable(st);
            if (!cards.isEmpty()) {
                cards.getJSONObject(0).put("voucherStatus", 1);
                st.credit(0, cards.getJSONObject(0).getFloatValue("voucherNum"), "奖励卡加成");
            }
        }
    }

    static Object submit(Req q) {
        JSONObject data = JSON.parseObject(q.s("data"));
        if (data == null) {
            throw new Refused("提交内容为空");
        }
        q.params.put("adId", data.getString("adId"));
        JSONObject task = task(q);
        JSONObject step = doingStep(q.st, task, data.getIntValue("stepId"));
        JSONArray sent = data.getJSONArray("adExDetails");
        int n = 0;
        for (Object o : list(step, "items")) {
            JSONObject item = (JSONObject) o;
            n++;
            JSONObject got = sent == null ? null : (JSONObject) sent.stream()
                    .filter(d -> ((JSONObject) d).getIntValue("stepDetailId") == item.getIntValue("stepDetailId"))
                    .findFirst().orElse(null);
            boolean image = item.getIntValue("requrieType") == 2;
            if (got == null || (image ? !q.st.files.containsKey(got.getIntValue("fileId"))
                    : got.getString("content") == null || got.getString("content").trim().isEmpty())) {
                throw new Refused("请完成第" + n + "项：" + item.getString("tips"));
            }
        }
        reward(q.st, task, step, 0);
        q.msg = "提交成功，请等待审核";
        return null;
    }

    static Object items(Req q) {
        JSONArray out = new JSONArray();
        for (Object t : q.st.list("tasks")) {
            for (Object s : list((JSONObject) t, "adSteps")) {
                if (((JSONObject) s).getIntValue("stepId") == q.i("stepId")) {
                    for (Object i : list((JSONObject) s, "items")) {
                        JSONObject item = new JSONObject(true);
                        item.put("adId", ((JSONObject) t).getIntValue("adId"));
                        item.put("stepId", q.i("stepId"));
                        item.put("demo", "");
                        item.put("friendlyTips", "");
                        item.putAll((JSONObject) i);
                        out.add(item);
                    }
                }
            }
        }
        return out;
    }

    static JSONObject findStep(State st, int stepId, JSONObject[] taskOut) {
        for (Object t : st.list("tasks")) {
            for (Object s : list((JSONObject) t, "adSteps")) {
                if (((JSONObject) s).getIntValue("stepId") == stepId) {
                    taskOut[0] = (JSONObject) t;
                    return (JSONObject) s;
                }
            }
        }
        throw new Refused("步骤不存在");
    }

    static JSONObject question(State st, int stepId) {
        JSONObject step = findStep(st, stepId, new JSONObject[1]);
        JSONArray qs = list(step, "questions");
        int at = Math.min(st.step(stepId).getIntValue("question"), Math.max(qs.size() - 1, 0));
        JSONObject o = new JSONObject(true);
        if (!qs.isEmpty()) {
            o.putAll(qs.getJSONObject(at));
            o.remove("answer");
            o.putIfAbsent("requrieType", o.containsKey("qOptions") ? 5 : 7);
            o.put("qPic", st.link(o.getString("qPic")));
        }
        o.put("thisNo", at + 1);
        o.put("sumNO", qs.size());
        o.put("right", 0);
        o.put("stepDone", false);
        return o;
    }

    /** right: 1 correct, 0 wrong (try again), -1 too many wrong (the step goes back to not taken). */
    static Object answer(Req q) {
        State st = q.st;
        JSONObject task = task(q);
        JSONObject step = doingStep(st, task, q.i("stepId"));
        JSONObject p = st.step(step.getIntValue("stepId"));
        JSONArray qs = list(step, "questions");
        JSONObject out = question(st, step.getIntValue("stepId"));
        boolean right = !qs.isEmpty() && qs.getJSONObject(p.getIntValue("question")).getString("answer").equals(q.s("answer").trim());
        if (right) {
            p.put("question", p.getIntValue("question") + 1);
            out.put("right", 1);
            if (p.getIntValue("question") >= qs.size()) {
                out.put("stepDone", true);
                reward(st, task, step, 1);
                q.msg = "答题完成，奖励已发放";
            }
        } else {
            p.put("wrong", p.getIntValue("wrong") + 1);
            out.put("isError", true);
            if (p.getIntValue("wrong") > st.rules().getIntValue("wrongAnswersAllowed")) {
                p.put("showStatus", -1);
                out.put("right", -1);
                out.put("stepDone", true);
                q.msg = "答错次数过多，任务失败";
            } else {
                q.msg = "回答错误";
            }
        }
        out.put("steps", detail(st, task).getJSONArray("adSteps"));
        return out;
    }

    /** Seconds tried out: the step is rewarded once they reach its playSeconds. */
    static JSONObject play(Req q) {
        State st = q.st;
        JSONObject task = task(q);
        JSONObject step = doingStep(st, task, q.i("stepId"));
        int seconds = Math.max(st.played.getOrDefault(task.getIntValue("adId"), 0), q.i("seconds"));
        st.played.put(task.getIntValue("adId"), seconds);
        JSONObject o = new JSONObject();
        int left = step.getIntValue("playSeconds") - seconds;
        if (left <= 0) {
            reward(st, task, step, 1);
            q.msg = "完成啦！奖励已发放";
        }
        o.put("status", left <= 0 ? 1 : 0);
        o.put("remainderSec", Math.max(left, 0));
        return o;
    }

    static Object timeLeft(State st, JSONObject task) {
        JSONObject cur = current(st, task);
        JSONObject o = new JSONObject();
        int left = cur == null ? 0 : cur.getIntValue("playSeconds") - st.played.getOrDefault(task.getIntValue("adId"), 0);
        o.put("status", cur == null || left <= 0 ? 1 : 0);
        o.put("remainderSec", Math.max(left, 0));
        return o;
    }

    static JSONObject records(State st, int page, int size) {
        JSONObject o = new JSONObject(true);
        int[] n = new int[3];
        for (Object r : st.taskRecords) {
            int status = ((JSONObject) r).getIntValue("status");
            n[status == 1 ? 0 : status == 0 ? 1 : 2]++;
        }
        o.put("jin", n[0]);
        o.put("yin", n[1]);
        o.put("tong", n[2]);
        o.put("list", page(st.taskRecords, page, size));
        return o;
    }

    static JSONArray page(JSONArray all, int page, int size) {
        if (size <= 0) {
            return new JSONArray();
        }
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new JSONArray() : new JSONArray(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Object notDone(Req q) {
        JSONArray list = new JSONArray();
        for (Object o : q.st.list("tasks")) {
            JSONObject task = (JSONObject) o;
            JSONObject cur = current(q.st, task);
            if (cur != null && (status(q.st, cur) == 1 || status(q.st, cur) == -1)) {
                JSONObject e = new JSONObject(true);
                e.put("title", task.getString("title"));
                e.put("logo", task.getString("logo"));
                e.put("jumpData", jump(task));
                e.put("oldRewardSum", earned(q.st, task));
                e.put("remainDay", remainDay(q.st, task));
                list.add(e);
            }
        }
        JSONObject o = new JSONObject();
        o.put("list", page(list, q.i("pageIndex"), q.i("pageSize") == 0 ? 20 : q.i("pageSize")));
        return o;
    }

    static Object dialog(Req q) {
        JSONObject task = task(q);
        JSONObject v = view(q.st, task);
        JSONObject o = new JSONObject(true);
        o.put("adLogo", v.getString("logo"));
        o.put("adTitle", v.getString("title"));
        o.put("icon", v.getString("icon"));
        o.put("jumpData", v.getString("jumpData"));
        o.put("notice", v.getString("tips"));
        o.put("aimType", v.getIntValue("aimType"));
        o.put("rewardNext", v.getFloatValue("nextStepMoney"));
        o.put("donePeoNum", q.st.taskRecords.stream().filter(r -> ((JSONObject) r).getIntValue("adId") == v.getIntValue("adId")).count());
        JSONArray steps = new JSONArray();
        for (Object s : v.getJSONArray("adSteps")) {
            JSONObject step = (JSONObject) s;
            JSONObject e = new JSONObject(true);
            e.put("stepId", step.getIntValue("stepId"));
            e.put("stepType", step.getIntValue("stepType"));
            e.put("reward", step.getFloatValue("reward"));
            e.put("comment", step.getString("describle"));
            e.put("todayTaskDone", step.getIntValue("showStatus") >= 2 && isTodayTask(q.st, v.getIntValue("adId")) && doneToday(q.st, task) ? 1 : 0);
            e.put("showThis", step.getIntValue("stepId") == v.getIntValue("stepId") ? 1 : 0);
            steps.add(e);
        }
        o.put("stepList", steps);
        return o;
    }

    static Object todayFinish(Req q) {
        JSONArray out = new JSONArray();
        String day = q.st.date().toString();
        for (Object o : q.st.taskRecords) {
            JSONObject r = (JSONObject) o;
            if (r.getIntValue("adId") == q.i("adId") && r.getString("timeStr").startsWith(day)) {
                JSONObject e = new JSONObject();
                e.put("stepId", r.getIntValue("stepId"));
                e.put("todayTaskDone", r.getIntValue("status") == 1 && isTodayTask(q.st, r.getIntValue("adId")) ? 1 : 0);
                e.put("expCreateTime", r.getLongValue("createTime"));
                out.add(e);
            }
        }
        return out;
    }

    static Object push(Req q) {
        JSONArray out = new JSONArray();
        for (Object o : tasks(q.st, 0, false)) {
            JSONObject t = (JSONObject) o;
            JSONObject e = new JSONObject();
            e.put("adId", t.getIntValue("adId"));
            e.put("weight", t.getIntValue("remainderNum"));
            e.put("weightUsed", 0);
            e.put("doing", t.getIntValue("showStatus") == 1 ? 1 : 0);
            e.put("todayTask", isTodayTask(q.st, t.getIntValue("adId")) ? 1 : 0);
            out.add(e);
        }
        return out;
    }

    static Object bronze(Req q) {
        JSONArray out = new JSONArray();
        for (Object o : tasks(q.st, 0, false)) {
            JSONObject t = (JSONObject) o;
            JSONObject e = new JSONObject();
            e.put("adId", t.getIntValue("adId"));
            e.put("dataType", t.getIntValue("dataType"));
            e.put("aimTYpe", t.getIntValue("aimType"));
            e.put("done", 0);
            e.put("easyAd", t.getIntValue("stepNum") == 1 ? 1 : 0);
            out.add(e);
        }
        return out;
    }

    /** Rows for the home screen and the recommendations: open tasks, or those in progress. */
    static Object rows(State st, boolean doing, String kind) {
        JSONArray out = new JSONArray();
        for (Object o : tasks(st, 0, doing)) {
            JSONObject t = (JSONObject) o;
            JSONObject e = new JSONObject(true);
            e.put("title", t.getString("title"));
            e.put("jumpData", t.getString("jumpData"));
            if (kind.equals("tui")) {
                e.put("logo", t.getString("logo"));
                JSONObject step = new JSONObject();
                step.put("reward", t.getFloatValue("nextStepMoney"));
                step.put("addition", 0);
                step.put("comment", t.getString("subTitle"));
                e.put("step", step);
            } else {
                e.put("type", t.getIntValue("dataType"));
                e.put("desc", t.getString("subTitle"));
                e.put("icon", t.getString("logo"));
                e.put("reward", "+" + t.getFloatValue("nextStepMoney") + "元");
            }
            out.add(e);
        }
        return out;
    }

    static String bound(State st, int adId) {
        JSONObject phones = st.db.getJSONObject("gamePhones");
        return phones == null ? "" : phones.getString(String.valueOf(adId));
    }

    static Object cplAccount(Req q) {
        String phone = bound(q.st, task(q).getIntValue("adId"));
        JSONObject o = new JSONObject();
        o.put("accountMsg", phone.isEmpty() ? "未绑定游戏账号" : "已绑定游戏账号：" + phone);
        return o;
    }

    static Object bindPhone(Req q) {
        JSONObject task = task(q);
        if (!q.s("phone").matches("1\\d{10}")) {
            throw new Refused("请输入正确的手机号");
        }
        if (!bound(q.st, task.getIntValue("adId")).isEmpty()) {
            throw new Refused("已绑定过游戏账号");
        }
        if (!q.st.db.containsKey("gamePhones")) {
            q.st.db.put("gamePhones", new JSONObject());
        }
        q.st.db.getJSONObject("gamePhones").put(String.valueOf(task.getIntValue("adId")), q.s("phone"));
        q.msg = "绑定成功";
        return null;
    }

    /** A game step is reached once the account is bound and enough time has been played. */
    static boolean reached(State st, JSONObject task, JSONObject step) {
        return !bound(st, task.getIntValue("adId")).isEmpty()
                && st.played.getOrDefault(task.getIntValue("adId"), 0) >= step.getIntValue("playSeconds");
    }

    static Object cplReward(Req q) {
        JSONObject task = task(q);
        JSONObject[] t = new JSONObject[1];
        JSONObject step = findStep(q.st, q.i("stepId"), t);
        if (t[0] != task) {
            throw new Refused("步骤不存在");
        }
        if (status(q.st, step) >= 2) {
            throw new Refused("奖励已领取");
        }
        if (!reached(q.st, task, step)) {
            throw new Refused("还未达到奖励条件");
        }
        reward(q.st, task, step, 1);
        q.msg = "领取成功";
        return null;
    }

    static Object cplRewards(Req q) {
        JSONObject task = task(q);
        JSONArray exp = new JSONArray();
        int pos = 0;
        for (Object o : list(task, "adSteps")) {
            JSONObject s = (JSONObject) o;
            JSONObject e = new JSONObject(true);
            e.put("adId", task.getIntValue("adId"));
            e.put("stepId", s.getIntValue("stepId"));
            e.put("stepType", s.getIntValue("stepType"));
            e.put("status", status(q.st, s) >= 2 ? 1 : 0);
            e.put("pos", pos++);
            e.put("reward", s.getFloatValue("reward"));
            e.put("describle", s.getString("describle"));
            exp.add(e);
        }
        JSONObject o = new JSONObject(true);
        o.put("headIcon", "");
        o.put("expIcon", "");
        o.put("rechargeIcon", "");
        o.put("fuliIcon", "");
        o.put("topReward", new JSONArray());
        o.put("experience", exp);
        o.put("recharge", new JSONArray());
        o.put("fuliExperience", new JSONArray());
        return o;
    }

    static Object wxFinish(Req q) {
        float all = 0, now = 0, wait = 0;
        int rest = 0, reached = 0;
        for (Object o : byData(q.st, 3)) {
            JSONObject task = (JSONObject) o;
            for (Object s : list(task(q.st, task.getIntValue("adId")), "adSteps")) {
                JSONObject step = (JSONObject) s;
                float reward = step.getFloatValue("reward");
                all += reward;
                if (status(q.st, step) < 2) {
                    rest++;
                    if (reached(q.st, task, step)) {
                        now += reward;
                        reached++;
                    } else {
                        wait += reward;
                    }
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("allSum", State.round(all));
        o.put("immediatelySum", State.round(now));
        o.put("waitSum", State.round(wait));
        o.put("restNum", rest);
        o.put("standardNum", reached);
        return o;
    }

    static JSONObject task(State st, int adId) {
        Req q = new Req(st, "", new java.util.HashMap<>(Map.of("adId", String.valueOf(adId))), Map.of());
        return task(q);
    }

    /**
     * Today's tasks (seed todayTasks: their kind and ids), those still open and those done today;
     * status 1 done today, -1 its step failed, 0 to do. Their steps paid today earn the today-task
     * prize (todayTaskDone).
     */
    static JSONArray todayTasks(State st) {
        JSONObject today = st.db.getJSONObject("todayTasks");
        JSONArray out = new JSONArray();
        for (Object id : list(today, "adIds")) {
            JSONObject task = task(st, (Integer) id);
            JSONObject cur = current(st, task);
            boolean done = doneToday(st, task);
            if (done || cur != null && task.getIntValue("remainderNum") > 0) {
                JSONObject v = view(st, task);
                v.put("type", today.getIntValue("type"));
                v.put("status", done ? 1 : status(st, cur) == -1 ? -1 : 0);
                out.add(v);
            }
        }
        return out;
    }

    static boolean todayTasksDone(State st) {
        JSONArray list = todayTasks(st);
        return !list.isEmpty() && list.stream().allMatch(t -> ((JSONObject) t).getIntValue("status") == 1);
    }

    static boolean isTodayTask(State st, int adId) {
        return list(st.db.getJSONObject("todayTasks"), "adIds").contains(adId);
    }

    /** status -1: not reached yet, 0: can be claimed, 1: claimed. */
    static JSONArray daily(State st) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("dailyTasks")) {
            JSONObject e = new JSONObject(true);
            e.putAll((JSONObject) o);
            int type = e.getIntValue("type");
            float done = type == 1 ? st.today().getIntValue("signed") : type == 2 ? st.today().getIntValue("videos")
                    : st.today().getIntValue("tasksDone");
            e.put("alreadyDoneNum", Math.min(done, e.getFloatValue("requiretTotalNum")));
            e.put("status", st.today().getBooleanValue("daily" + type) ? 1 : done >= e.getFloatValue("requiretTotalNum") ? 0 : -1);
            out.add(e);
        }
        return out;
    }

    static Object dailyReward(Req q) {
        for (Object o : daily(q.st)) {
            JSONObject e = (JSONObject) o;
            if (e.getIntValue("type") == q.i("type")) {
                if (e.getIntValue("status") != 0) {
                    throw new Refused(e.getIntValue("status") == 1 ? "奖励已领取" : "任务还未完成");
                }
                q.st.today().put("daily" + q.i("type"), true);
                q.st.credit(0, e.getFloatValue("reward"), "每日任务：" + e.getString("description"));
                q.msg = "领取成功";
                return null;
            }
        }
        throw new Refused("任务不存在");
    }

    /** status 0: not done, 2: done and can be claimed, 1: claimed. */
    static JSONArray newUser(State st) {
        JSONArray out = new JSONArray();
        JSONObject claimed = st.db.getJSONObject("newUserClaimed");
        for (Object o : st.list("newUserTasks")) {
            JSONObject e = new JSONObject(true);
            e.put("icon", "");
            e.putAll((JSONObject) o);
            String aim = e.getString("aim");
            boolean done = aim.equals("bind_phone") ? !st.user().getString("phone").isEmpty()
                    : aim.equals("sign") ? !st.list("signDays").isEmpty() : st.taskRecords.stream()
                    .anyMatch(r -> ((JSONObject) r).getIntValue("status") == 1);
            boolean got = claimed != null && claimed.getBooleanValue(e.getString("taskId"));
            e.put("status", got ? 1 : done ? 2 : 0);
            e.put("jumpData", "{\"aim\":\"" + (aim.equals("task") ? "task_earn" : aim) + "\"}");
            out.add(e);
        }
        return out;
    }

    static Object newUserReward(Req q) {
        for (Object o : newUser(q.st)) {
            JSONObject e = (JSONObject) o;
            if (e.getIntValue("taskId") == q.i("taskId")) {
                if (e.getIntValue("status") != 2) {
                    throw new Refused(e.getIntValue("status") == 1 ? "奖励已领取" : "任务还未完成");
                }
                if (!q.st.db.containsKey("newUserClaimed")) {
                    q.st.db.put("newUserClaimed", new JSONObject());
                }
                q.st.db.getJSONObject("newUserClaimed").put(e.getString("taskId"), true);
                q.st.credit(0, e.getFloatValue("lingqianNum"), "新人任务：" + e.getString("title"));
                q.msg = "领取成功";
                return null;
            }
        }
        throw new Refused("任务不存在");
    }

    /** Reward cards: one is given per sign-in day; a card adds its voucherNum to a task's reward. */
    static JSONArray usable(State st) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("vouchers")) {
            if (((JSONObject) o).getIntValue("voucherStatus") == 0) {
                out.add(o);
            }
        }
        return out;
    }

    static float voucherSum(State st) {
        return State.sum(usable(st), "voucherNum");
    }

    static Object vouchers(State st) {
        JSONObject o = new JSONObject(true);
        JSONArray unUse = new JSONArray(), used = new JSONArray(), today = new JSONArray(), before = new JSONArray();
        String day = st.date().toString();
        for (Object v : st.list("vouchers")) {
            JSONObject t = (JSONObject) v;
            JSONObject sign = new JSONObject();
            sign.put("ticketId", t.getIntValue("voucherId"));
            sign.put("ticketStatus", t.getIntValue("voucherStatus"));
            sign.put("strDate", t.getString("strDate"));
            (t.getIntValue("voucherStatus") == 0 ? unUse : used).add(sign);
            (day.equals(t.getString("strDate")) ? today : before).add(t);
        }
        o.put("unUse", unUse);
        o.put("alreadyUse", used);
        o.put("today", today);
        o.put("tomorrow", new JSONArray());
        o.put("before", before);
        return o;
    }

    static Object taskVouchers(State st) {
        JSONObject o = new JSONObject();
        o.put("goldVochersList", usable(st));
        o.put("fixVochersMap", new JSONObject());
        return o;
    }
}
