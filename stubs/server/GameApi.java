// Stand-in for the app's backend and the mini-game SDK's server, which can't be had (see StandIn).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import server.StandIn.Refused;
import server.StandIn.Req;

/**
 * Part of the backend stand-in: the mini-game SDK's server (/321game-sdk/..., answers
 * {"code":1,"msg","subCode","data"}) and its behaviour reports (/nfgame/...). State per device
 * (the deviceId header): token, open game, the running round, high scores, saved game data.
 * The SDK sends its parameters RSA-encrypted in one param p; the stand-in reads them with the
 * private half of its key pair (seed "gameKey"), whose public half the app is given as the
 * setting ttqw.gamePublicKey, and refuses a p it can't read.
 */
final class GameApi {
    private GameApi() {
    }

    static JSONObject answer(Req q) {
        JSONObject out = new JSONObject(true);
        try {
            Object data = q.path.startsWith("nfgame/") ? report(q) : api(q, q.path.substring("321game-sdk/".length()));
            out.put("code", 1);
            out.put("msg", "ok");
            out.put("data", data);
        } catch (Refused r) {
            out.put("code", r.code == 401 ? 401 : -100);
            out.put("msg", r.getMessage());
        }
        out.put("subCode", 0);
        return out;
    }

    static JSONObject device(Req q) {
        JSONObject all = q.st.db.getJSONObject("gameDevices");
        if (all == null) {
            all = new JSONObject();
            q.st.db.put("gameDevices", all);
        }
        String id = q.headers.getOrDefault("deviceid", "");
        if (id.isEmpty()) {
            id = q.params.getOrDefault("deviceId", q.s("uuid"));
        }
        JSONObject d = all.getJSONObject(id);
        if (d == null) {
            d = new JSONObject();
            d.put("uid", "u" + (all.size() + 1));
            d.put("high", new JSONObject());
            d.put("saved", new JSONObject());
            all.put(id, d);
        }
        return d;
    }

    static JSONObject game(Req q, JSONObject d) {
        long id = q.params.containsKey("gameId") ? q.i("gameId") : d.getLongValue("gameId");
        for (Object o : q.st.list("games")) {
            if (((JSONObject) o).getLongValue("gameId") == id || id == 0) {
                JSONObject g = new JSONObject(true);
                g.putAll((JSONObject) o);
                g.put("gameUrl", g.getString("gameUrl").replace("{base}", q.st.base));
                return g;
            }
        }
        throw new Refused("游戏不存在");
    }

    static Object api(Req q, String path) {
        if (q.params.containsKey("p")) {
            q.params.putAll(decrypt(q.st, q.params.remove("p")));
        }
        JSONObject d = device(q);
        if (path.equals("security/platformLogin")) {
            String token = Long.toHexString(q.st.random.nextLong());
            d.put("token", token);
            d.put("nickname", q.s("nickname").isEmpty() ? q.st.user().getString("nickName") : q.s("nickname"));
            d.put("headImgUrl", q.s("headerImgUrl").isEmpty() ? q.st.user().getString("faceUrl") : q.s("headerImgUrl"));
            JSONObject o = new JSONObject(true);
            o.put("token", token);
            o.put("uid", d.getString("uid"));
            o.put("nickname", d.getString("nickname"));
            o.put("headImgUrl", d.getString("headImgUrl"));
            o.put("gender", 0);
            o.put("rewardItem", "");
            return o;
        }
        if (q.params.containsKey("token") && !q.s("token").equals(d.getString("token"))) {
            throw new Refused(401, "登录已过期");
        }
        JSONObject high = d.getJSONObject("high");
        switch (path) {
            case "api/platform/getConfig":
                return JSON.parseObject("{\"fullSuit\":false,\"suitSupportOnlineGames\":true,\"supportPlayTimeReward\":true,\"suitUrl\":\""
                        + q.st.base + "page/game\"}");
            case "api/user/submitOpenGame": {
                JSONObject g = game(q, d);
                d.put("gameId", g.getLongValue("gameId"));
                d.put("openGameId", q.st.id());
                d.put("openedAt", q.st.now());
                JSONObject o = new JSONObject();
                o.put("openGameId", d.getLongValue("openGameId"));
                o.put("gameInfo", g);
                return o;
            }
            case "api/user/submitCloseGame":
                if (d.containsKey("openedAt")) {
                    d.put("played", d.getLongValue("played") + (q.st.now() - d.getLongValue("openedAt")) / 1000);
                    d.remove("openedAt");
                }
                return null;
            case "api/user/saveRealNameInfo":
                if (!q.s("idNumber").matches("\\d{17}[\\dXx]")) {
                    throw new Refused("身份证号格式不正确");
                }
                d.put("realName", true);
                return null;
            case "api/games/getUserGameData": {
                String saved = d.getJSONObject("saved").getString(String.valueOf(game(q, d).getLongValue("gameId")));
                return JSON.parseObject("{}").fluentPut("gameData", saved == null ? "{}" : saved);
            }
            case "api/games/saveUserGameData":
                if (!(JSON.parse(q.s("gameData")) instanceof JSONObject)) {
                    throw new Refused("游戏数据格式不正确");
                }
                d.getJSONObject("saved").put(String.valueOf(game(q, d).getLongValue("gameId")), q.s("gameData"));
                return null;
            case "api/games/submitUserAction":
                d.put("scoreRecordId", q.st.id());
                return JSON.parseObject("{}").fluentPut("scoreRecordId", d.getLongValue("scoreRecordId"));
            case "api/games/submitRanking":
                return submitRanking(q, d);
            case "api/games/getRanking":
                return ranking(q, game(q, d).getString("gameId"));
            case "api/games/userScoreRank": {
                String id = game(q, d).getString("gameId");
                JSONArray rank = ranking(q, id);
                long rankNo = 9999;
                for (int i = 0; i < rank.size(); i++) {
                    if (rank.getJSONObject(i).getString("userId").equals(d.getString("uid"))) {
                        rankNo = i + 1;
                    }
                }
                return JSON.parseObject("{}").fluentPut("highScore", high.getLongValue(id)).fluentPut("highRank", rankNo);
            }
            case "api/games/playTimeReward/getInfo":
            case "api/games/playTimeReward/refresh":
                return playReward(d, false);
            case "api/games/playTimeReward/receive":
                return playReward(d, true);
            case "api/games/getRewardUserCount":
                return (long) ranking(q, game(q, d).getString("gameId")).size();
            case "api/games/likeGame":
                d.put("liked" + game(q, d).getLongValue("gameId"), true);
                return null;
            case "api/games/getPlayingGameUserHeaders": {
                JSONArray out = new JSONArray();
                q.st.list("feed").forEach(f -> out.add(((JSONObject) f).getString("faceUrl")));
                return out;
            }
            case "api/games/gameDetail":
                return game(q, d);
            case "api/user/checkOpenGame":
            case "api/daBang/getUserYesterdayDaBangReward":
                return new JSONObject();
            case "api/games/getEndlessMoreGames":
            case "api/games/rewardGamePageList":
            case "api/games/getGoodGamesFeatured":
            case "api/games/getPageOnlineGames":
            case "api/games/daBangGamePageList":
            case "api/games/pageGamesByTag": {
                int size = q.i("pageSize") == 0 ? 20 : q.i("pageSize");
                return JSON.parseObject("{}").fluentPut("data", TaskApi.page(games(q), Math.max(q.i("pageIndex"), 1), size));
            }
            case "api/games/getThisWeekHighRewardGames":
                return games(q).get(0);
            case "api/games/getWeekHotGames":
            case "api/games/getDailyRecommendGames":
            case "api/games/getNewHandMustPlayGames":
            case "api/games/getGameCenterBanner": {
                int n = q.i(q.params.containsKey("maxCount") ? "maxCount" : "count");
                return TaskApi.first(games(q), n <= 0 ? Integer.MAX_VALUE : n);
            }
            default:
                throw new Refused("unknown path " + path);
        }
    }

    /** The parameters in p: 128-byte RSA blocks of the JSON {name: [values]} the SDK made; each name gets its first value. */
    static Map<String, String> decrypt(State st, String p) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(st.db.getString("gameKey"))));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.getDecoder().decode(p);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += 128) {
                out.write(cipher.doFinal(data, off, Math.min(128, data.length - off)));
            }
            JSONObject all = JSON.parseObject(out.toString("UTF-8"));
            Map<String, String> params = new HashMap<>();
            for (String name : all.keySet()) {
                JSONArray values = all.getJSONArray(name);
                params.put(name, values.isEmpty() ? "" : values.getString(0));
            }
            return params;
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            throw new Refused("参数无法解密");
        }
    }

    /**
     * A behaviour report (plain parameters, device from its deviceId parameter): the score of a
     * round's "submit", which stands for the encrypted score of the submitRanking that follows.
     */
    static Object report(Req q) {
        if (q.path.equals("nfgame/playAction") && q.s("action").equals("submit")) {
            device(q).put("reportedScore", q.i("actionData"));
        }
        return new JSONObject();
    }

    static JSONArray games(Req q) {
        JSONArray out = new JSONArray();
        for (Object o : q.st.list("games")) {
            JSONObject g = new JSONObject(true);
            g.putAll((JSONObject) o);
            g.put("gameUrl", g.getString("gameUrl").replace("{base}", q.st.base));
            out.add(g);
        }
        return out;
    }

    /** A round's score counts only for the round the device started; a bounty pays once a day. */
    static Object submitRanking(Req q, JSONObject d) {
        JSONObject g = game(q, d);
        if (q.params.containsKey("scoreRecordId") && q.i("scoreRecordId") != d.getIntValue("scoreRecordId")) {
            throw new Refused("本局已结束，请重新开始");
        }
        d.remove("scoreRecordId");
        long score = q.params.containsKey("score") ? q.i("score") : d.getLongValue("reportedScore");
        d.remove("reportedScore");
        String id = g.getString("gameId");
        JSONObject high = d.getJSONObject("high");
        high.put(id, Math.max(high.getLongValue(id), score));
        JSONObject task = null;
        String key = "bounty" + id;
        if (g.getLongValue("bountyScore") > 0 && score >= g.getLongValue("bountyScore") && !q.st.today().containsKey(key)) {
            q.st.today().put(key, true);
            task = new JSONObject(true);
            task.put("gameId", g.getLongValue("gameId"));
            task.put("gameName", g.getString("name"));
            task.put("rewardIds", new JSONArray());
            task.put("reward", g.getLongValue("bountyReward"));
            task.put("score", score);
        }
        JSONObject o = new JSONObject();
        o.put("finishShangJinTask", task);
        return o;
    }

    static JSONArray ranking(Req q, String gameId) {
        JSONArray out = new JSONArray();
        JSONObject all = q.st.db.getJSONObject("gameDevices");
        for (String dev : all.keySet()) {
            JSONObject d = all.getJSONObject(dev);
            if (d.getJSONObject("high").containsKey(gameId)) {
                JSONObject e = new JSONObject(true);
                e.put("userId", d.getString("uid"));
                e.put("nickName", d.getString("nickname"));
                e.put("headImgUrl", d.getString("headImgUrl"));
                e.put("score", d.getJSONObject("high").getLongValue(gameId));
                out.add(e);
            }
        }
        out.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("score"), ((JSONObject) a).getLongValue("score")));
        return out;
    }

    /** Ten coins a played minute, less what was already received. */
    static Object playReward(JSONObject d, boolean receive) {
        long coins = d.getLongValue("played") / 60 * 10 - d.getLongValue("coinsReceived");
        if (receive) {
            if (coins <= 0) {
                throw new Refused("暂无可领取的奖励");
            }
            d.put("coinsReceived", d.getLongValue("coinsReceived") + coins);
        }
        JSONObject o = new JSONObject();
        o.put("rewardItemWithCount", "");
        o.put("rewardCoins", Math.max(coins, 0));
        return o;
    }
}
