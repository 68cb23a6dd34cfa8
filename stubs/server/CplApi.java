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
 * Part of the backend stand-in: the CPL games' ranking, a game's daily ranking and the dice game
 * (aid/cpl/game/*, aid/cpl/bang/*, aid/cpl/dailyRank/*). What counts is money games paid the user
 * (CPL task records, the task-wall partner's payouts): the ranking sums a week (type 0 this week,
 * 1 last week) beside the seed's other players (cplBang), each place paying its prize from
 * cplBangPrizes; a game with a dailyRank part has a daily ranking, whose steps are reached by what
 * that game paid that day and are each paid once. The dice game of a week (seed cplGame): a chance
 * of its list is claimed once the week's game money reaches its target and gives its throws; a
 * throw moves the token its points round the board's cells and pays the cell it stops on.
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
        r.put("aid/cpl/game/info", CplApi::board);
        r.put("aid/cpl/game/throw", CplApi::roll);
        r.put("aid/cpl/game/chances", CplApi::chances);
        r.put("aid/cpl/game/getChance", CplApi::getChance);
        r.put("aid/cpl/game/records", CplApi::gameRecords);
    }

    static LocalDate day(Req q) {
        try {
            return LocalDate.parse(q.s("dailyDate"), DAY);
        } catch (RuntimeException e) {
            return q.st.date();
        }
    }

    /**
     * What games paid the user from one day to another, both counted: a CPL game's (adId > 0), or
     * all CPL games' and the task-wall partner's games' (0).
     */
    static float earned(State st, int adId, LocalDate from, LocalDate to) {
        float sum = 0;
        for (Object o : adId > 0 ? new JSONArray() : st.list("xianwanPayouts")) {
            LocalDate day = LocalDate.parse(((JSONObject) o).getString("time").substring(0, 10));
            sum += day.isBefore(from) || day.isAfter(to) ? 0 : ((JSONObject) o).getFloatValue("money");
        }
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
        LocalDate monday = monday(st).minusWeeks(q.i("type") == 1 ? 1 : 0);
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

    static JSONObject game(State st) {
        return st.db.getJSONObject("cplGame");
    }

    static LocalDate monday(State st) {
        return st.date().with(DayOfWeek.MONDAY);
    }

    /** What games paid the user this week, which unlocks the dice game's chances. */
    static float weekEarned(State st) {
        return earned(st, 0, monday(st), monday(st).plusDays(6));
    }

    /** This week's throws: week, point, position, reward, time. */
    static JSONArray weekThrows(State st) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("cplGameThrows")) {
            if (monday(st).toString().equals(((JSONObject) o).getString("week"))) {
                out.add(o);
            }
        }
        return out;
    }

    static boolean claimed(State st, int chanceId) {
        return st.list("cplGameChances").contains(monday(st) + ":" + chanceId);
    }

    static int times(State st) {
        int times = -weekThrows(st).size();
        for (Object o : game(st).getJSONArray("chances")) {
            times += claimed(st, ((JSONObject) o).getIntValue("id")) ? ((JSONObject) o).getIntValue("addChance") : 0;
        }
        return times;
    }

    static int position(State st) {
        int points = 0;
        for (Object o : weekThrows(st)) {
            points += ((JSONObject) o).getIntValue("point");
        }
        return points % game(st).getJSONArray("rewards").size();
    }

    static float thrown(State st) {
        return State.sum(weekThrows(st), "reward");
    }

    static Object board(Req q) {
        LocalDate monday = monday(q.st);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM.dd");
        JSONObject o = new JSONObject(true);
        o.put("title", "第" + monday.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "期");
        o.put("start", monday.format(day));
        o.put("end", monday.plusDays(6).format(day));
        o.put("times", times(q.st));
        o.put("position", position(q.st));
        JSONArray cells = new JSONArray();
        JSONArray rewards = game(q.st).getJSONArray("rewards");
        for (int i = 0; i < rewards.size(); i++) {
            JSONObject cell = new JSONObject(true);
            cell.put("reward", rewards.getFloatValue(i));
            cell.put("position", i);
            cells.add(cell);
        }
        o.put("rewards", cells);
        return o;
    }

    static Object roll(Req q) {
        State st = q.st;
        if (times(st) <= 0) {
            throw new Refused("暂无投掷机会，本期游戏赚钱可领取机会");
        }
        JSONArray rewards = game(st).getJSONArray("rewards");
        int point = 1 + st.random.nextInt(6);
        int position = (position(st) + point) % rewards.size();
        float reward = rewards.getFloatValue(position);
        JSONObject t = new JSONObject(true);
        t.put("week", monday(st).toString());
        t.put("point", point);
        t.put("position", position);
        t.put("reward", reward);
        t.put("time", st.time());
        st.list("cplGameThrows").add(t);
        st.credit(0, reward, "骰子奖励");
        q.msg = "掷出" + point + "点";
        return t;
    }

    static Object chances(Req q) {
        State st = q.st;
        float paid = weekEarned(st);
        JSONArray list = new JSONArray();
        JSONArray chances = game(st).getJSONArray("chances");
        for (int i = 0; i < chances.size(); i++) {
            JSONObject c = chances.getJSONObject(i);
            JSONObject e = new JSONObject(true);
            e.put("id", c.getIntValue("id"));
            e.put("targetReward", c.getIntValue("targetReward"));
            e.put("number", i + 1);
            e.put("addChance", c.getIntValue("addChance"));
            e.put("status", claimed(st, c.getIntValue("id")) ? 1 : paid >= c.getFloatValue("targetReward") ? 0 : -1);
            list.add(e);
        }
        JSONObject o = new JSONObject(true);
        o.put("cplReward", paid);
        o.put("activityReward", thrown(st));
        o.put("chances", list);
        return o;
    }

    static Object getChance(Req q) {
        State st = q.st;
        for (Object o : game(st).getJSONArray("chances")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("id") != q.i("id")) {
                continue;
            }
            if (claimed(st, c.getIntValue("id"))) {
                throw new Refused("本期已领取");
            }
            if (weekEarned(st) < c.getFloatValue("targetReward")) {
                throw new Refused("本期游戏赚满" + c.getIntValue("targetReward") + "元可领取");
            }
            st.list("cplGameChances").add(monday(st) + ":" + c.getIntValue("id"));
            q.msg = "领取成功，获得" + c.getIntValue("addChance") + "次投掷机会";
            return null;
        }
        throw new Refused("机会不存在");
    }

    /** This week's throws by day, the latest day and throw first. */
    static Object gameRecords(Req q) {
        JSONArray days = new JSONArray();
        String last = "";
        JSONArray throwsNow = weekThrows(q.st);
        for (int i = throwsNow.size() - 1; i >= 0; i--) {
            JSONObject t = throwsNow.getJSONObject(i);
            if (!t.getString("time").startsWith(last) || last.isEmpty()) {
                last = t.getString("time").substring(0, 10);
                days.add(new JSONArray());
            }
            JSONObject e = new JSONObject(true);
            e.put("title", "掷出" + t.getIntValue("point") + "点，停在第" + (t.getIntValue("position") + 1) + "格");
            e.put("createTime", t.getString("time"));
            e.put("reward", t.getFloatValue("reward"));
            days.getJSONArray(days.size() - 1).add(e);
        }
        JSONObject o = new JSONObject(true);
        o.put("cplReward", weekEarned(q.st));
        o.put("activityReward", thrown(q.st));
        o.put("list", days);
        return o;
    }
}
