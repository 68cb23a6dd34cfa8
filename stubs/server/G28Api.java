// Stand-in for the app's backend and the mini-game SDK's server, which can't be had (see StandIn).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import server.StandIn.Handler;
import server.StandIn.Refused;

/**
 * Part of the backend stand-in: the number-guessing game (g28/*). Each type draws a round every
 * period (type 1: 5 minutes, type 2: 1 minute); a result is the sum of three digits 0..9. The
 * day's subsidy is credited in coins once a day.
 */
final class G28Api {
    private static final int KEEP = 50;

    private G28Api() {
    }

    static void register(Map<String, Handler> r) {
        r.put("g28/list", q -> {
            int type = type(q.i("type"));
            long issue = q.st.now() / period(type);
            JSONArray rounds = new JSONArray();
            JSONObject open = round(type, issue);
            open.put("result", -1);
            rounds.add(open);
            JSONObject stakes = stakes(q.st);
            for (Object o : draw(q.st, type)) {
                JSONObject drawn = (JSONObject) ((JSONObject) o).clone();
                drawn.put("stake", stakes.getLongValue(type + ":" + drawn.getLongValue("issue")));
                rounds.add(drawn);
            }
            JSONObject data = new JSONObject(true);
            data.put("coins", q.st.account().getLongValue("huludou"));
            data.put("rounds", rounds);
            return data;
        });
        r.put("g28/trend", q -> {
            JSONArray trend = new JSONArray(draw(q.st, type(q.i("type"))));
            java.util.Collections.reverse(trend);
            return trend;
        });
        r.put("g28/statis", q -> {
            int[] counts = new int[28];
            JSONObject data = new JSONObject(true);
            JSONArray rounds = draw(q.st, type(q.i("type")));
            for (Object o : rounds) {
                int result = ((JSONObject) o).getIntValue("result");
                counts[result]++;
                data.put(result >= 14 ? "big" : "small", data.getIntValue(result >= 14 ? "big" : "small") + 1);
                data.put(result % 2 == 1 ? "odd" : "even", data.getIntValue(result % 2 == 1 ? "odd" : "even") + 1);
            }
            data.put("total", rounds.size());
            data.put("counts", counts);
            return data;
        });
        r.put("g28/butie/get", q -> butie(q.st));
        r.put("g28/butie/receive", q -> {
            JSONObject butie = butie(q.st);
            if (butie.getBooleanValue("received")) {
                throw new Refused("今日补助已领取");
            }
            q.st.credit(1, butie.getLongValue("coins"), "益智竞猜补助");
            q.st.today().put("g28ButieReceived", true);
            q.msg = "领取成功";
            return butie(q.st);
        });
    }

    private static int type(int type) {
        return type == 2 ? 2 : 1;
    }

    private static long period(int type) {
        return type == 1 ? 300_000L : 60_000L;
    }

    private static JSONObject stakes(State st) {
        JSONObject stakes = st.db.getJSONObject("g28Stakes");
        return stakes == null ? new JSONObject() : stakes;
    }

    private static JSONObject round(int type, long issue) {
        JSONObject round = new JSONObject(true);
        round.put("issue", issue);
        round.put("time", new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date((issue + 1) * period(type))));
        return round;
    }

    /** The drawn rounds of the type, newest first: those closed since the last call are drawn now. */
    private static JSONArray draw(State st, int type) {
        JSONArray rounds = st.list("g28Rounds" + type);
        long current = st.now() / period(type);
        long last = rounds.isEmpty() ? 0 : rounds.getJSONObject(0).getLongValue("issue");
        for (long issue = Math.max(last + 1, current - KEEP); issue < current; issue++) {
            int a = st.random.nextInt(10), b = st.random.nextInt(10), c = st.random.nextInt(10);
            JSONObject round = round(type, issue);
            round.put("nums", a + "+" + b + "+" + c);
            round.put("result", a + b + c);
            rounds.add(0, round);
        }
        while (rounds.size() > KEEP) {
            rounds.remove(rounds.size() - 1);
        }
        return rounds;
    }

    /** Today's subsidy, drawn once a day (50 to 200 coins), and whether it was claimed. */
    private static JSONObject butie(State st) {
        JSONObject today = st.today();
        if (!today.containsKey("g28Butie")) {
            today.put("g28Butie", 50 + st.random.nextInt(151));
        }
        JSONObject data = new JSONObject(true);
        data.put("coins", today.getIntValue("g28Butie"));
        data.put("received", today.getBooleanValue("g28ButieReceived"));
        return data;
    }
}
