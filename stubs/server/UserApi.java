// Stand-in for the app's backend and the mini-game SDK's server, which can't be had (see StandIn).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import server.StandIn.Handler;
import server.StandIn.Refused;
import server.StandIn.Req;

/**
 * Part of the backend stand-in: the user (login, profile, phone and Alipay binding, messages,
 * addresses), invites, uploads and the configs the screens read (config/*).
 */
final class UserApi {
    private UserApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("user/loginByWx", q -> {
            if (q.s("code").isEmpty()) {
                // a refused sign-in names the account it concerns: "userId|message"
                throw new Refused(10021, q.st.user().getIntValue("userId") + "|微信授权失败，请重新授权");
            }
            if (q.st.db.getBooleanValue("loggedOff")) {
                register(q.st);
            }
            JSONObject wx = new JSONObject(true);
            wx.put("payId", "wx" + q.st.user().getIntValue("userId"));
            wx.put("payName", q.st.user().getString("nickName"));
            q.st.db.put("wxPay", wx);
            return login(q.st);
        });
        r.put("user/clearOldUserAndRegister", q -> {
            register(q.st);
            return login(q.st);
        });
        r.put("user/info", q -> q.st.user());
        r.put("user/userLogout", q -> {
            // log-off: the account is gone; the next sign-in makes a new one
            q.st.user().put("sign", Long.toHexString(q.st.random.nextLong()));
            q.st.db.put("loggedOff", true);
            q.st.db.remove("deviceUserId");
            q.msg = "账号已注销";
            return null;
        });
        r.put("user/checkUserByDeviceIfTellChangeAccount", q -> false);
        r.put("user/setSexInfo", q -> {
            if (!q.s("token").isEmpty()) {
                // the one-tap token stands for the phone's number (SY + number, from the Shanyan stand-in)
                if (!q.s("token").matches("SY1\\d{10}")) {
                    throw new Refused("一键登录校验失败");
                }
                q.st.user().put("phone", q.s("token").substring(2));
            }
            q.st.user().put("sex", q.i("sex"));
            q.st.user().put("age", q.i("age"));
            q.st.user().put("job", q.i("job"));
            return null;
        });
        r.put("user/sendCode", q -> {
            if (!q.s("phone").matches("1\\d{10}")) {
                throw new Refused("请输入正确的手机号");
            }
            String code = String.format("%04d", q.st.random.nextInt(10000));
            q.st.db.put("smsCode", q.s("phone") + ":" + code);
            q.msg = "验证码已发送（本机后端：" + code + "）";
            return null;
        });
        r.put("user/bindPhone", q -> {
            if (!(q.s("phone") + ":" + q.s("code")).equals(q.st.db.getString("smsCode"))) {
                throw new Refused("验证码错误");
            }
            q.st.user().put("phone", q.s("phone"));
            q.st.db.remove("smsCode");
            q.msg = "绑定成功";
            return null;
        });
        r.put("vip/list", q -> {
            JSONObject owned = q.st.db.getJSONObject("vipOwned");
            JSONArray out = new JSONArray();
            for (Object o : q.st.list("vips")) {
                JSONObject v = (JSONObject) ((JSONObject) o).clone();
                long expire = owned == null ? 0 : owned.getLongValue(v.getString("id"));
                v.put("ownStatus", expire > q.st.now() ? 1 : 0);
                v.put("expireTimeStamp", expire);
                v.put("jumpData", "{\"aim\":\"vip_detail\",\"id\":" + v.getIntValue("id") + "}");
                out.add(v);
            }
            return out;
        });
        r.put("vip/inList", q -> {
            JSONArray out = new JSONArray();
            for (Object o : q.st.list("vipRights")) {
                JSONObject v = (JSONObject) ((JSONObject) o).clone();
                v.put("iconUrl", q.st.base + "img/vip" + out.size() + ".png");
                out.add(v);
            }
            return out;
        });
        r.put("vip/buy", q -> {
            byId(q.st.list("vips"), q.i("id"), "会员套餐不存在");
            // stands in for the payment service too, which can't be had: the order stays unpaid
            throw new Refused("支付未完成，会员未开通");
        });
        r.put("user/alipay/get", q -> payAccount(q.st, q.i("payType")));
        r.put("user/alipay/bind", q -> {
            if (q.s("payId").trim().isEmpty() || q.s("payName").trim().isEmpty()) {
                throw new Refused("请填写支付宝账号和姓名");
            }
            q.st.db.getJSONObject("alipay").put("payId", q.s("payId").trim());
            q.st.db.getJSONObject("alipay").put("payName", q.s("payName").trim());
            q.msg = "绑定成功";
            return null;
        });
        r.put("user/bindAlipayByAlipayUserId", q -> {
            if (q.s("authCode").isEmpty()) {
                throw new Refused("支付宝授权失败");
            }
            q.st.db.getJSONObject("alipay").put("alipayUserId", q.s("authCode"));
            return true;
        });
        r.put("user/userAlreadyBindAlipayUserId", q -> q.st.db.getJSONObject("alipay").containsKey("alipayUserId"));

        r.put("user/msg/list", q -> TaskApi.page(messages(q.st), q.i("pageIndex"), MoneyApi.size(q)));
        r.put("user/msg/noReadCount", q -> (int) q.st.list("messages").stream()
                .filter(m -> ((JSONObject) m).getIntValue("status") == 0).count());
        r.put("user/msg/read", q -> {
            byId(q.st.list("messages"), q.i("id"), "消息不存在").put("status", 1);
            return null;
        });
        r.put("user/msg/delete", q -> {
            q.st.list("messages").remove(byId(q.st.list("messages"), q.i("id"), "消息不存在"));
            return null;
        });
        r.put("user/msg/clear", q -> {
            q.st.list("messages").clear();
            return null;
        });

        r.put("user/address/list", q -> q.st.list("addresses"));
        r.put("user/address/add", q -> {
            if (q.s("consigneeName").isEmpty() || !q.s("consigneePhone").matches("1\\d{10}") || q.s("consigneeAddress").isEmpty()) {
                throw new Refused("请填写完整的收货信息");
            }
            JSONObject a = new JSONObject(true);
            a.put("id", q.st.id());
            a.put("status", q.st.list("addresses").isEmpty() ? 1 : 0);
            a.put("consigneeName", q.s("consigneeName"));
            a.put("consigneePhone", q.s("consigneePhone"));
            a.put("consigneeAddress", q.s("consigneeAddress"));
            q.st.list("addresses").add(a);
            return null;
        });
        r.put("user/address/delete", q -> {
            q.st.list("addresses").remove(byId(q.st.list("addresses"), q.i("id"), "地址不存在"));
            return null;
        });
        r.put("user/address/setDefault", q -> {
            JSONObject a = byId(q.st.list("addresses"), q.i("id"), "地址不存在");
            q.st.list("addresses").forEach(o -> ((JSONObject) o).put("status", 0));
            a.put("status", 1);
            return null;
        });

        r.put("user/recom/bindInviter", UserApi::bindInviter);
        r.put("user/recom/sum", q -> inviteSum(q.st));
        r.put("user/recom/threeGo/sum/get", q -> inviteSum(q.st));
        r.put("user/recom/getUserRecomData", q -> {
            JSONArray sons = new JSONArray();
            for (Object o : q.st.list("sons")) {
                if (q.i("sonUserId") == 0 || ((JSONObject) o).getIntValue("sonUserId") == q.i("sonUserId")) {
                    sons.add(o);
                }
            }
            JSONObject d = new JSONObject();
            d.put("list", TaskApi.page(sons, q.i("pageIndex"), MoneyApi.size(q)));
            return d;
        });
        r.put("user/recom/threeList/get", q -> TaskApi.page(q.st.list("sons"), q.i("pageIndex"), MoneyApi.size(q)));
        r.put("user/recom/list", q -> TaskApi.page(sons(q.st, "incomeAll"), q.i("pageIndex"), MoneyApi.size(q)));
        r.put("user/recom/incomelist", q -> TaskApi.page(sons(q.st, "num"), q.i("pageIndex"), MoneyApi.size(q)));
        r.put("user/recom/sumList", q -> rank(q.st));
        r.put("user/recom/threeRank/get", q -> rank(q.st));
        r.put("user/recom/rewardList", q -> {
            JSONObject sum = inviteSum(q.st);
            JSONObject e = new JSONObject(true);
            e.put("time", q.st.date().toString());
            e.put("sum", sum.getFloatValue("incomeAll"));
            e.put("waitNum", 0);
            e.put("validNumAll", sum.getIntValue("validNumAll"));
            return TaskApi.page(new JSONArray(java.util.List.of(e)), q.i("pageIndex"), MoneyApi.size(q));
        });
        r.put("user/recom/countByTime", q -> (int) q.st.list("sons").stream()
                .filter(s -> ((JSONObject) s).getLongValue("createTime") >= q.st.now() - 86400000L).count());
        r.put("user/recom/confirmOrCancelSonUser", q -> {
            byId(q.st.list("sons"), "sonUserId", q.i("sonUserId")).put("confirmFlag", q.i("currentConfirmFlag"));
            q.msg = "设置成功";
            return null;
        });
        r.put("user/recom/canRecommendByStepType", q -> {
            if (q.st.taskRecords.stream().noneMatch(t -> ((JSONObject) t).getIntValue("status") == 1
                    && ((JSONObject) t).getIntValue("stepType") == q.i("stepType"))) {
                throw new Refused("完成这类任务后才能分享");
            }
            return null;
        });
        r.put("user/recom/getScrolList", q -> MoneyApi.feed(q.st, "comment"));
        r.put("user/recom/getQRCode", UserApi::share);
        r.put("user/recom/getQRCodePoster", UserApi::share);
        r.put("user/recom/getActivityPopup", q -> configs(q.st, "inviteActivityPopup"));

        r.put("file/upload", q -> {
            if (q.s("fileId").isEmpty() || q.i("fileBytes") == 0) {
                throw new Refused("没有收到文件");
            }
            JSONObject o = new JSONObject();
            o.put("fileId", q.i("fileId"));
            o.put("fileUrl", q.st.base + "files/" + q.i("fileId"));
            return o;
        });

        r.put("config/all", q -> configs(q.st));
        r.put("config/kefu", q -> JSON.parseObject("{\"contactQQ_new\":\"" + q.st.config("contactQQ_new") + "\"}"));
        r.put("config/mainTop", q -> JSON.parseObject("{\"content\":\"" + q.st.config("mainTop") + "\"}"));
        r.put("config/recomTips", q -> q.st.config("recomTips"));
        r.put("config/sexInfo", q -> q.st.db.getJSONObject("sexInfo"));
        r.put("config/version", q -> {
            JSONObject v = (JSONObject) q.st.db.getJSONObject("version").clone();
            v.put("url", q.st.base + "apk/ttqw-" + v.getIntValue("code") + ".apk");
            return new JSONArray(java.util.List.of(v));
        });
        r.put("config/banner", q -> positioned(q.st, "banners", q.i("position")));
        r.put("config/desk", q -> positioned(q.st, "desks", q.i("position")));
        r.put("config/welfare", q -> welfare(q.st, q.i("position"), 0));
        r.put("config/welfareModule", q -> welfare(q.st, 0, q.i("dataType")));
        r.put("config/csjToast", q -> {
            JSONObject o = new JSONObject(true);
            o.put("firstTip", "看完视频可领取奖励");
            o.put("lastTips", "奖励已发放");
            o.put("needClick", false);
            o.put("isCSKLClick", false);
            return o;
        });
        r.put("nfGame/getGameForRankList", q -> {
            JSONArray out = new JSONArray();
            for (Object o : q.st.list("games")) {
                JSONObject g = (JSONObject) o;
                out.add(JSON.parseObject("{\"game\":\"" + g.getString("name") + "\",\"icon\":\"\",\"description\":\"排行榜前列有奖励\"}"));
            }
            return out;
        });
        r.put("user/nfLittleGame/reward", q -> {
            String key = "game" + q.s("gameId");
            if (q.st.today().getBooleanValue(key)) {
                throw new Refused("今天已领取过该游戏的奖励");
            }
            int coins = Math.min(q.i("reward"), 1000);
            if (coins <= 0) {
                throw new Refused("本局没有获得奖励");
            }
            q.st.today().put(key, true);
            q.st.credit(1, coins, "小游戏奖励：" + q.s("gameName"));
            JSONObject o = new JSONObject();
            o.put("msg", "获得" + coins + "金币");
            return o;
        });
    }

    /** The bound account to cash out to: 1 Alipay (bound in the app), 2 WeChat (by signing in with it); null if none. */
    static JSONObject payAccount(State st, int payType) {
        JSONObject a = st.db.getJSONObject(payType == 2 ? "wxPay" : "alipay");
        return a == null || a.getString("payId") == null || a.getString("payId").isEmpty() ? null : a;
    }

    /**
     * A session for this device's account. A device that signed in with this account before and
     * comes back to sign in again (it left the account) is offered it back: oldUserCallBack 1.
     */
    static JSONObject login(State st) {
        st.user().put("sign", Long.toHexString(st.random.nextLong()));
        JSONObject answer = (JSONObject) st.user().clone();
        answer.put("oldUserCallBack", st.user().getIntValue("userId") == st.db.getIntValue("deviceUserId") ? 1 : 0);
        st.db.put("deviceUserId", st.user().getIntValue("userId"));
        return answer;
    }

    /** A new account in place of this device's old one: new id, nothing earned, nothing bound. */
    static void register(State st) {
        int id = st.id() + 20000;
        JSONObject user = st.user();
        user.put("userId", id);
        user.put("inviteCode", String.valueOf(id));
        user.put("phone", "");
        user.put("recomUserId", 0);
        user.put("isNew", true);
        for (String key : st.account().keySet()) {
            st.account().put(key, 0);
        }
        st.list("accountRecords").clear();
        st.list("cashRecords").clear();
        st.db.put("alipay", JSON.parseObject("{\"payId\": \"\", \"payName\": \"\"}"));
        st.db.remove("wxPay");
        st.db.remove("loggedOff");
    }

    static JSONObject byId(JSONArray list, int id, String missing) {
        for (Object o : list) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new Refused(missing);
    }

    static JSONObject byId(JSONArray list, String key, int id) {
        for (Object o : list) {
            if (((JSONObject) o).getIntValue(key) == id) {
                return (JSONObject) o;
            }
        }
        throw new Refused("用户不存在");
    }

    static JSONArray messages(State st) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("messages")) {
            JSONObject m = new JSONObject(true);
            m.putAll((JSONObject) o);
            m.put("jumpData", m.containsKey("aim") ? jumpData(st, m) : "");
            out.add(m);
        }
        return out;
    }

    static Object bindInviter(Req q) {
        JSONObject user = q.st.user();
        if (user.getIntValue("recomUserId") != 0) {
            throw new Refused("已经绑定过邀请人");
        }
        if (!q.s("inviteCode").matches("\\d{5,}") || q.s("inviteCode").equals(user.getString("inviteCode"))) {
            throw new Refused("邀请码无效");
        }
        user.put("recomUserId", Integer.parseInt(q.s("inviteCode")));
        q.msg = "绑定成功";
        return null;
    }

    static JSONObject inviteSum(State st) {
        float rate = st.rules().getFloatValue("inviteRate");
        float all = 0;
        int valid = 0, validToday = 0;
        for (Object o : st.list("sons")) {
            JSONObject s = (JSONObject) o;
            all += s.getFloatValue("totalIncome") * rate;
            if (s.getIntValue("validNumAll") > 0) {
                valid++;
                validToday += s.getLongValue("createTime") >= st.now() - 86400000L ? 1 : 0;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("incomeAll", State.round(all));
        o.put("incomeToday", 0);
        o.put("validNumAll", valid);
        o.put("validNumToday", validToday);
        return o;
    }

    static JSONArray sons(State st, String amountKey) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("sons")) {
            JSONObject s = (JSONObject) o;
            JSONObject e = new JSONObject(true);
            e.put("userIdNickName", s.getString("nickName"));
            e.put("userIdFaceUrl", "");
            e.put("createTime", s.getLongValue("createTime"));
            e.put(amountKey, State.round(s.getFloatValue("totalIncome") * st.rules().getFloatValue("inviteRate")));
            out.add(e);
        }
        return out;
    }

    static JSONArray rank(State st) {
        JSONArray out = new JSONArray();
        JSONObject me = new JSONObject();
        me.put("recomUserId", st.user().getIntValue("userId"));
        me.put("num", inviteSum(st).getFloatValue("incomeAll"));
        out.add(me);
        return out;
    }

    static Object share(Req q) {
        JSONObject o = new JSONObject(true);
        o.put("shareType", q.i("shareFor"));
        o.put("title", "一起来做任务赚零钱");
        o.put("subTitle", "我的邀请码 " + q.st.user().getString("inviteCode"));
        o.put("shareUrl", q.st.config("invitePageUrl") + "?code=" + q.st.user().getString("inviteCode"));
        o.put("fileUrl", q.st.base + "img/share_poster.png");
        o.put("iconUrl", q.st.base + "img/share_icon.png");
        return o;
    }

    static JSONArray configs(State st, String... keys) {
        JSONArray out = new JSONArray();
        for (String key : keys.length == 0 ? st.db.getJSONObject("configs").keySet().toArray(new String[0]) : keys) {
            JSONObject e = new JSONObject(true);
            e.put("contentKey", key);
            e.put("contentValue", st.config(key));
            out.add(e);
        }
        return out;
    }

    static JSONArray positioned(State st, String key, int position) {
        JSONArray out = new JSONArray();
        for (Object o : st.list(key)) {
            JSONObject e = new JSONObject(true);
            ((JSONObject) o).forEach((k, v) -> e.put(k, v instanceof String ? ((String) v).replace("{base}", st.base) : v));
            if (position == 0 || e.getIntValue("position") == position) {
                e.put("jumpData", jumpData(st, e));
                e.put("url", "");
                out.add(e);
            }
        }
        return out;
    }

    /** An entry's jump: its aim and the extras its route reads (the entry's "jump": id, url, dataType...). */
    static String jumpData(State st, JSONObject e) {
        JSONObject j = new JSONObject(true);
        j.put("aim", e.getString("aim"));
        JSONObject extras = e.getJSONObject("jump");
        if (extras != null) {
            extras.forEach((k, v) -> j.put(k, v instanceof String ? ((String) v).replace("{base}", st.base) : v));
        }
        return j.toJSONString();
    }

    /** Welfare entries of a module (0: all); video and sign ones carry today's count against the day's limit. */
    static JSONArray welfare(State st, int position, int module) {
        JSONArray out = new JSONArray();
        for (Object o : positioned(st, "welfare", position)) {
            JSONObject e = (JSONObject) o;
            String kind = e.getString("dataType");
            if (module != 0 && module != e.getIntValue("module")) {
                continue;
            }
            e.put("aimType", "0");
            out.add(e);
            if (!kind.equals("video") && !kind.equals("sign")) {
                continue;
            }
            JSONObject data = new JSONObject(true);
            int limit = st.rules().getIntValue("videoDailyLimit");
            int done = kind.equals("video") ? st.today().getIntValue("videos") : MoneyApi.signed(st) ? 1 : 0;
            data.put("count", kind.equals("video") ? limit : 1);
            data.put("todayCount", done);
            data.put("time", 0);
            data.put("isCanDo", done < data.getIntValue("count"));
            data.put("tipsMsg", done < data.getIntValue("count") ? "" : "今日已完成");
            e.put("configData", data.toJSONString());
        }
        return out;
    }
}
