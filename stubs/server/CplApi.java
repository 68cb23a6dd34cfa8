// Stand-in for the app's backend and the mini-game SDK's server, which can't be had (see StandIn).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import server.StandIn.Handler;
import server.StandIn.Refused;
import server.StandIn.Req;

/**
 * Part of the backend stand-in: the CPL games' ranking and a game's daily ranking (aid/cpl/game/*,
 * aid/cpl/bang/*, aid/cpl/dailyRank/*). What counts is money a CPL game paid the user (its task
 * records): the ranking sums a week (type 0 this week, 1 last week) beside the seed's other
 * players (cplBang), each place paying its prize from cplBangPrizes; a game with a dailyRank part
 * has a daily ranking, whose steps are reached by what that game paid that day and are each paid
 * once.
 */
final class CplApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private CplApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("aid/cpl/game/bangList", CplApi::bang);
        r.put("aid/cpl/game/rankList", CplApi::bang);
        r.put("aid/cpl/bang/config", q -> {
            JSONObject rank = TaskApi.task(q).getJSONObject("dailyRank");
            JSONObject o = new JSONObject();
            o.put("exist", rank != null);
            o.put("picInfo", rank == null ? "" : rank.getString("picInfo").replace("{base}", q.st.base));
            return o;
        });
        r.put("aid/cpl/dailyRank/account", q -> {
            JSONObject o = new JSONObject();
            o.put("accountId", TaskApi.bound(q.st, q.i("adId")));
            o.put("dailyRankData", earned(q.st, q.i("adId"), day(q), day(q)));
            return o;
        });
        r.put("aid/cpl/dailyRank/records", CplApi::dailyRecords);
        r.put("aid/cpl/dailyRank/receiveStep", CplApi::receiveStep);
    }

    static LocalDate day(Req q) {
        try {
            return LocalDate.parse(q.s("dailyDate"), DAY);
        } catch (RuntimeException e) {
            return q.st.date();
        }
    }

    /** What CPL games (or one, adId > 0) paid the user from one day to another, both counted. */
    static float earned(State st, int adId, LocalDate from, LocalDate to) {
        float sum = 0;
        for (Object o : st.taskRecords) {
            JSONObject r = (JSONObject) o;
            String time = r.getString("timeStr");
            if (r.getIntValue("adDataType") != 3 || r.getIntValue("status") != 1 || time == null
                    || (adId > 0 && r.getIntValue("adId") != adId)) {
                continue;
            }
            LocalDate day = LocalDate.parse(time.substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                sum += r.getFloatValue("reward");
            }
        }
        return State.round(sum);
    }

    static Object bang(Req q) {
        State st = q.st;
        LocalDate monday = st.date().with(DayOfWeek.MONDAY).minusWeeks(q.i("type") == 1 ? 1 : 0);
        LocalDate sunday = monday.plusDays(6);
        JSONArray rows = new JSONArray();
        for (Object o : st.list("cplBang")) {
            JSONObject p = (JSONObject) o;
            rows.add(row(0, p.getString("nickName"), p.getString("faceUrl"), p.getFloatValue(q.i("type") == 1 ? "lastWeek" : "thisWeek")));
        }
        JSONObject me = row(st.user().getIntValue("userId"), st.user().getString("nickName"), st.user().getString("faceUrl"),
                earned(st, 0, monday, sunday));
        JSONArray games = new JSONArray();
        for (Object o : TaskApi.byData(st, 3)) {
            JSONObject task = (JSONObject) o;
            float paid = earned(st, task.getIntValue("adId"), monday, sunday);
            if (paid > 0) {
                JSONObject game = new JSONObject(true);
                game.put("title", task.getString("title"));
                game.put("reward", paid);
                game.put("icon", task.getString("logo"));
                game.put("jumpData", TaskApi.jump(task));
                games.add(game);
            }
        }
        if (me.getFloatValue("cplReward") > 0) {
            rows.add(me);
        }
        rows.sort((a, b) -> Float.compare(((JSONObject) b).getFloatValue("cplReward"), ((JSONObject) a).getFloatValue("cplReward")));
        JSONArray prizes = st.list("cplBangPrizes");
        for (int i = 0; i < rows.size(); i++) {
            rows.getJSONObject(i).put("sort", String.valueOf(i + 1));
            rows.getJSONObject(i).put("reward", i < prizes.size() ? prizes.getIntValue(i) : 0);
        }
        // The user's own row, first on the page, unfolds into the games that paid.
        JSONObject mine = (JSONObject) me.clone();
        mine.put("cplGameZhedieList", games);
        JSONObject o = new JSONObject();
        o.put("userRanking", mine);
        o.put("list", rows);
        return o;
    }

    static JSONObject row(int userId, String name, String icon, float paid) {
        JSONObject e = new JSONObject(true);
        e.put("userId", userId);
        e.put("nickName", name);
        e.put("icon", icon);
        e.put("sort", "未上榜");
        e.put("reward", 0);
        e.put("cplReward", State.round(paid));
        e.put("cplGameZhedieList", new JSONArray());
        return e;
    }

    /** The claimed daily-ranking steps: "adId:yyyyMMdd:stepId". */
    static JSONArray claimed(State st) {
        return st.list("dailyRankClaims");
    }

    /** A day's steps: 1 claimed, 0 reached (claimable), -1 not yet; and what was claimed that day. */
    static Object dailyRecords(Req q) {
        JSONObject task = TaskApi.task(q);
        JSONObject rank = task.getJSONObject("dailyRank");
        LocalDate day = day(q);
        float paid = earned(q.st, task.getIntValue("adId"), day, day);
        JSONArray steps = new JSONArray();
        float claimedSum = 0;
        for (Object o : rank == null ? new JSONArray() : rank.getJSONArray("steps")) {
            JSONObject s = (JSONObject) o;
            boolean done = claimed(q.st).contains(task.getIntValue("adId") + ":" + day.format(DAY) + ":" + s.getIntValue("stepId"));
            JSONObject e = new JSONObject(true);
            e.put("adId", task.getIntValue("adId"));
            e.put("stepId", s.getIntValue("stepId"));
            e.put("describle", s.getString("describle"));
            e.put("reward", s.getFloatValue("reward"));
            e.put("status", done ? 1 : paid >= s.getFloatValue("need") ? 0 : -1);
            claimedSum += done ? s.getFloatValue("reward") : 0;
            steps.add(e);
        }
        JSONObject o = new JSONObject(true);
        o.put("dailyTotalReward", State.round(claimedSum));
        o.put("dailyRankSteps", steps);
        return o;
    }

    static Object receiveStep(Req q) {
        JSONObject task = TaskApi.task(q);
        JSONObject rank = task.getJSONObject("dailyRank");
        LocalDate day = day(q);
        for (Object o : rank == null ? new JSONArray() : rank.getJSONArray("steps")) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("stepId") != q.i("stepId")) {
                continue;
            }
            String key = task.getIntValue("adId") + ":" + day.format(DAY) + ":" + s.getIntValue("stepId");
            if (claimed(q.st).contains(key)) {
                throw new Refused("奖励已领取");
            }
            if (earned(q.st, task.getIntValue("adId"), day, day) < s.getFloatValue("need")) {
                throw new Refused("还未达到领取条件");
            }
            claimed(q.st).add(key);
            q.st.credit(0, s.getFloatValue("reward"), "日榜额外奖励：" + task.getString("title"));
            q.msg = "领取成功";
            return null;
        }
        throw new Refused("步骤不存在");
    }
}
