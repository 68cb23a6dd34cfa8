// Stand-in for the task-wall partner's site and API, which can't be had (see XianwanApi).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the task-wall partner ("闲玩"), served under /xianwan/ (the app's
 * ttqw.xianwanBaseUrl): the wall's list page, a game's detail API (try/API/try_api_adInfo: its
 * base info, award rows and ranking), the try click (try/API/try_api_adClick: where to get the
 * game), and the strategy and award pages. The games are the seed's xianwan.ads. A call whose
 * appid differs from the config xianwanAppId, or whose keycode is not the md5 of its parameters and
 * the config xianwanAppSecret, is refused (status 1). A clicked game counts as registered from then
 * on; each task award is reached after its minutes of play since then and is paid into the app's
 * balance once, when the partner next reports on that game (kept in xianwanPayouts, which the game
 * ranking and dice game count).
 */
final class XianwanApi {
    private XianwanApi() {
    }

    /** The answer to one path under xianwan/: [content type, body]. */
    static Object[] serve(State st, String path, Map<String, String> p) {
        synchronized (st) {
            String refused = check(st, p);
            if (path.endsWith("try_api_adInfo") || path.endsWith("try_api_adClick")) {
                Object data = refused != null ? status(1, refused)
                        : path.endsWith("adInfo") ? adInfo(st, p) : click(st, p);
                return new Object[]{"application/json;charset=utf-8", JSON.toJSONBytes(data)};
            }
            String html = refused != null ? "<p>" + refused + "</p>"
                    : path.endsWith("try_list_plus.aspx") ? list(st)
                    : path.endsWith("try_cpl_strategy.aspx") ? strategy(st, p)
                    : path.endsWith("getaward") ? awards(st, p) : null;
            return html == null ? null : new Object[]{"text/html;charset=utf-8",
                    ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8)};
        }
    }

    static String check(State st, Map<String, String> p) {
        String appId = st.config("xianwanAppId");
        String text = p.getOrDefault("ptype", "") + p.getOrDefault("deviceid", "") + p.getOrDefault("msaoaid", "")
                + p.getOrDefault("androidosv", "") + p.getOrDefault("appid", "") + p.getOrDefault("appsign", "")
                + p.getOrDefault("adid", "") + st.config("xianwanAppSecret");
        if (appId.isEmpty() || !appId.equals(p.get("appid"))) {
            return "appid错误";
        }
        return md5(text).equalsIgnoreCase(p.getOrDefault("keycode", "")) ? null : "签名错误";
    }

    static JSONObject status(int status, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        return o;
    }

    static JSONObject xianwan(State st) {
        return st.db.getJSONObject("xianwan");
    }

    static JSONObject ad(State st, Map<String, String> p) {
        for (Object o : xianwan(st).getJSONArray("ads")) {
            if (String.valueOf(((JSONObject) o).getIntValue("adid")).equals(p.get("adid"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Per game id: when the user first tried it, and the task awards paid since. */
    static JSONObject plays(State st) {
        JSONObject all = xianwan(st).getJSONObject("played");
        if (all == null) {
            all = new JSONObject();
            xianwan(st).put("played", all);
        }
        return all;
    }

    static JSONObject played(State st, JSONObject ad) {
        return plays(st).getJSONObject(ad.getString("adid"));
    }

    static float total(JSONObject ad) {
        return State.round(State.sum(ad.getJSONArray("tasks"), "money") + State.sum(ad.getJSONArray("recharges"), "money"));
    }

    /** Pays the task awards reached since the click; returns what this game has paid so far. */
    static float settle(State st, JSONObject ad, JSONObject played) {
        if (played == null) {
            return 0;
        }
        JSONArray paid = played.getJSONArray("paid");
        float earned = 0;
        for (Object o : ad.getJSONArray("tasks")) {
            JSONObject award = (JSONObject) o;
            String event = award.getString("event");
            if (!paid.contains(event) && st.now() - played.getLongValue("at") >= award.getLongValue("minutes") * 60000) {
                paid.add(event);
                st.credit(0, award.getFloatValue("money"), "闲玩奖励：" + ad.getString("adName") + " " + event);
                JSONObject payout = new JSONObject(true);
                payout.put("adid", ad.getIntValue("adid"));
                payout.put("money", award.getFloatValue("money"));
                payout.put("time", st.time());
                st.list("xianwanPayouts").add(payout);
            }
            if (paid.contains(event)) {
                earned += award.getFloatValue("money");
            }
        }
        return State.round(earned);
    }

    static Object adInfo(State st, Map<String, String> p) {
        JSONObject ad = ad(st, p);
        if (ad == null) {
            return status(1, "该游戏已下架");
        }
        JSONObject played = played(st, ad);
        float earned = settle(st, ad, played);
        boolean reg = played != null;
        JSONObject base = new JSONObject(true);
        base.put("adName", ad.getString("adName"));
        base.put("appAMoney", total(ad) + "元");
        base.put("appSize", ad.getString("appSize"));
        base.put("imgUrl", st.base + "img/xianwan_" + ad.getIntValue("adid"));
        base.put("pageName", ad.getString("pageName"));
        base.put("appShowMsg", reg ? "已注册，账号：" + p.get("appsign") + "，继续游戏领取更多奖励" : ad.getString("appShowMsg"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        base.put("nowDate", st.time());
        base.put("stopTime", f.format(new Date(st.now() + ad.getLongValue("days") * 86400000L)));
        base.put("appReg", reg);
        base.put("limit", 0);
        JSONObject but = new JSONObject(true);
        but.put("butName", reg ? "继续试玩" : "立即试玩");
        but.put("isLocalAPP", 0);
        JSONObject lists = new JSONObject(true);
        lists.put("award0", rows(ad.getJSONArray("tasks"), played));
        lists.put("award1", rows(ad.getJSONArray("recharges"), played));
        JSONObject info = new JSONObject(true);
        info.put("baseInfo", base);
        info.put("butInfo", but);
        // One name per tab shown, in order: the award lists the game has, then its ranking.
        JSONArray names = JSON.parseArray("[\"任务奖励\",\"充值奖励\",\"冲榜活动\"]");
        if (lists.getJSONArray("award1").isEmpty()) {
            names.remove(1);
        }
        if (lists.getJSONArray("award0").isEmpty()) {
            names.remove(0);
        }
        info.put("awardName", names);
        info.put("awardList", lists);
        JSONObject o = status(0, "");
        o.put("userId", xianwan(st).getIntValue("vipId"));
        o.put("supportAndroidQ", true);
        o.put("ADInfo", info);
        o.put("activityList", ranking(st, ad, earned));
        return o;
    }

    static JSONArray rows(JSONArray awards, JSONObject played) {
        JSONArray out = new JSONArray();
        for (Object o : awards) {
            JSONObject award = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("event", award.getString("event"));
            row.put("money", award.getString("money"));
            row.put("progress", played != null && played.getJSONArray("paid").contains(award.getString("event")) ? "已完成" : "待完成");
            row.put("hasWX", false);
            out.add(row);
        }
        return out;
    }

    /** The game's ranking: its players and the user by what the game paid them, the top places with prizes. */
    static JSONArray ranking(State st, JSONObject ad, float earned) {
        JSONObject rank = ad.getJSONObject("ranking");
        JSONArray players = new JSONArray();
        players.addAll(rank.getJSONArray("players"));
        JSONObject me = new JSONObject();
        me.put("merid", "我");
        me.put("earned", earned);
        if (earned > 0) {
            players.add(me);
        }
        players.sort((a, b) -> Float.compare(((JSONObject) b).getFloatValue("earned"), ((JSONObject) a).getFloatValue("earned")));
        JSONArray prizes = rank.getJSONArray("prizes");
        JSONArray records = new JSONArray();
        for (int i = 0; i < prizes.size(); i++) {
            JSONObject r = new JSONObject(true);
            r.put("arank", String.valueOf(i + 1));
            r.put("merid", i < players.size() ? players.getJSONObject(i).getString("merid") : "虚位以待");
            r.put("money", prizes.getString(i) + "元");
            records.add(r);
        }
        JSONObject activity = new JSONObject(true);
        activity.put("aname", rank.getString("aname"));
        activity.put("userrank", players.contains(me) ? String.valueOf(players.indexOf(me) + 1) : "");
        activity.put("awardrecord", records);
        JSONArray out = new JSONArray();
        out.add(activity);
        return out;
    }

    /** The try click: the game counts as registered from now on; the answer says where to get it. */
    static Object click(State st, Map<String, String> p) {
        JSONObject ad = ad(st, p);
        if (ad == null) {
            return status(1, "该游戏已下架");
        }
        if (played(st, ad) == null) {
            JSONObject played = new JSONObject();
            played.put("at", st.now());
            played.put("paid", new JSONArray());
            plays(st).put(ad.getString("adid"), played);
        }
        JSONObject o = status(0, "");
        o.put("downType", "1");
        o.put("APPUrl", st.base + "xianwan/app/" + ad.getString("pageName"));
        o.put("packageName", ad.getString("pageName"));
        return o;
    }

    /** The wall's list page: each game opens its detail screen through the page's android.jumpTo bridge. */
    static String list(State st) {
        StringBuilder html = new StringBuilder("<h3>闲玩 · 试玩赚钱</h3>");
        for (Object o : xianwan(st).getJSONArray("ads")) {
            JSONObject ad = (JSONObject) o;
            String jump = "{\"aim\":\"task\",\"id\":" + ad.getIntValue("adid") + ",\"dataType\":8,\"sourceType\":10}";
            html.append("<p data-jump='").append(jump).append("' onclick='android.jumpTo(this.dataset.jump)'>")
                    .append(ad.getString("adName")).append(" 最高").append(total(ad)).append("元</p>");
        }
        return html.toString();
    }

    static String strategy(State st, Map<String, String> p) {
        JSONObject ad = ad(st, p);
        if (ad == null) {
            return "<p>该游戏已下架</p>";
        }
        return "1".equals(p.get("type")) ? "<h3>客服</h3><p>" + ad.getString("adName") + "：" + xianwan(st).getString("service") + "</p>"
                : "<h3>攻略</h3><p>" + ad.getString("strategy") + "</p>";
    }

    static String awards(State st, Map<String, String> p) {
        JSONObject ad = ad(st, p);
        JSONObject played = ad == null ? null : played(st, ad);
        if (played == null || played.getJSONArray("paid").isEmpty()) {
            return "<p>暂无奖励记录</p>";
        }
        settle(st, ad, played);
        StringBuilder html = new StringBuilder("<h3>奖励记录</h3>");
        for (Object event : played.getJSONArray("paid")) {
            html.append("<p>").append(event).append("</p>");
        }
        return html.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
