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
 * Part of the backend stand-in: money. Account and records, cash-out, sign-in, the lottery, red
 * envelopes of every kind, ad-video and reading rewards, the new-year sessions. Each reward is
 * paid once under its rule and goes through State.credit; cash-out and draws go through debit.
 */
final class MoneyApi {
    private MoneyApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("account/myAccount", q -> q.st.account());
        r.put("account/todayAndAll", q -> {
            JSONObject o = new JSONObject();
            o.put("allIncome", q.st.account().getFloatValue("allIncome"));
            return o;
        });
        r.put("account/recordList", q -> records(q.st, q.i("recordType") == 0 ? 0 : 1, q));
        r.put("account/cashChoiceList", q -> q.st.list("cashChoices"));
        r.put("account/cash", MoneyApi::cash);
        r.put("account/cashRecord", MoneyApi::cashRecords);
        r.put("account/userCashList", q -> q.st.list("cashRecords"));
        r.put("account/cashVideo", q -> {
            JSONObject o = new JSONObject();
            boolean pop = q.st.today().getIntValue("videos") < q.i("videoNum");
            o.put("popVideo", pop);
            o.put("context", pop ? "看个视频，提现更快到账" : "");
            return o;
        });
        r.put("account/cashScroll", q -> feed(q.st, "cash"));
        r.put("account/getScrolList", q -> feed(q.st, "cash"));
        r.put("account/oneCash/info", MoneyApi::oneCash);
        r.put("account/oneCash/cash", MoneyApi::oneCashOut);
        r.put("account/allLook", q -> feed(q.st, "look"));
        r.put("account/recent", MoneyApi::recent);
        r.put("account/bang", MoneyApi::bang);
        r.put("account/top", MoneyApi::bang);
        r.put("account/top/detail", MoneyApi::topDetail);

        r.put("signUp/sign", MoneyApi::sign);
        r.put("signUp/addSign", MoneyApi::addSign);
        r.put("signUp/todayStatus", q -> signed(q.st));
        r.put("signUp/list", MoneyApi::signList);
        r.put("signUp/getTodayTotalAmount", q -> {
            JSONObject o = new JSONObject();
            o.put("totalAmount", q.st.list("feed").size() + (signed(q.st) ? 1 : 0));
            return o;
        });

        r.put("lottery/getLotteryRewardList", MoneyApi::prizes);
        r.put("lottery/getUserLotteryTaskList", q -> lotteryTask(q.st));
        r.put("lottery/clickLottery", MoneyApi::draw);
        r.put("lottery/getScrollLotteryList", q -> feed(q.st, "lottery"));
        r.put("lottery/costList", q -> pictured(q, "lotteryCosts", "icon", "cost"));
        r.put("lottery/homeShow", q -> {
            JSONObject o = new JSONObject();
            o.put("show", lotteryTask(q.st).getIntValue("status") != 1);
            return o;
        });

        r.put("redPackage/info", q -> redPackage(q.st));
        r.put("redPackage/openLock", q -> {
            step(q.st, new int[]{-1, 1}, 3, "今日红包已解锁");
            return null;
        });
        r.put("redPackage/receive", q -> {
            step(q.st, new int[]{3}, 4, "今日红包暂不能领取");
            JSONObject o = new JSONObject();
            o.put("prize", q.st.today().getFloatValue("rpPrize"));
            return o;
        });
        r.put("redPackage/confirmReward", MoneyApi::confirmRedPackage);
        r.put("redPackage/raise", MoneyApi::raise);
        r.put("redPackage/getDetail", q -> {
            JSONObject rp = rp(q.st);
            JSONObject o = new JSONObject();
            o.put("day", rp.getIntValue("redCount"));
            o.put("prize", rp.getFloatValue("redSumMoney"));
            o.put("list", rp.getJSONArray("history"));
            return o;
        });
        r.put("redPackage/getScrollList", q -> feed(q.st, "comment"));

        r.put("dialogRedEnvelop/getDialogRedEnvelop", q -> chat(q.st));
        r.put("dialogRedEnvelop/getDialogRedEnvelopCashCard", q -> envelopes(q.st));
        r.put("dialogRedEnvelop/receiveDialogRedEnvelop", MoneyApi::receiveEnvelope);
        r.put("dialogRedEnvelop/lotteryAndDialogRedEnvelopStatus", q -> {
            JSONObject o = new JSONObject();
            o.put("showDialogRedEnvelop", !envelopes(q.st).getJSONObject(0).getBooleanValue("allDone"));
            o.put("showLottery", lotteryTask(q.st).getIntValue("status") != 1);
            return o;
        });

        r.put("user/hongbao/list", q -> TaskApi.page(q.st.list("hongbaos"), q.i("pageIndex"), size(q)));
        r.put("user/hongbao/check", q -> {
            JSONArray open = unopened(q.st);
            q.top.put("count", open.size());
            return open;
        });
        r.put("user/hongbao/open", q -> open(q, q.i("hongbaoId")));
        r.put("user/hongbao/openAll", q -> open(q, -1));
        r.put("user/hongbao/threeGo/get", q -> unopened(q.st));
        r.put("user/hongbao/threeGo/make", q -> {
            throw new Refused("活动未开放");
        });
        r.put("user/hongbao/getScrolList", q -> feed(q.st, "cash"));

        r.put("user/alipayHongbaoList", MoneyApi::payEnvelopes);
        r.put("user/userWatchVideoAndAlipayCash", MoneyApi::payEnvelopeWatched);
        r.put("user/canGetAlipayHongbao", q -> {
            if (payEnvelopes(q).getIntValue("alreadyWatchNum") >= q.st.list("feed").size()) {
                throw new Refused("今日红包已领完");
            }
            return null;
        });
        r.put("user/alipayHongbao/open", q -> {
            JSONArray got = q.st.db.getJSONArray("payReceived");
            JSONObject o = new JSONObject();
            o.put("num", got == null ? 0 : got.size());
            o.put("totalNum", q.st.list("feed").size());
            o.put("receiveDetailList", got == null ? new JSONArray() : got);
            return o;
        });

        r.put("aid/video/get", q -> video(q.st));
        r.put("aid/video/reward", q -> {
            adReward(q, "videos", "看视频奖励");
            return video(q.st);
        });
        r.put("aid/getShanhuShowReward", q -> adReward(q, "adShows", "浏览广告奖励"));
        r.put("user/chaPing/reward", q -> adReward(q, "adShows", "广告奖励"));
        r.put("user/getTuiaReward", q -> adReward(q, "adShows", "互动广告奖励"));
        r.put("lantern/flushLantern", q -> video(q.st));
        r.put("aid/life", q -> {
            if (q.st.count("lives", 0) >= 3) {
                throw new Refused("今日复活次数已用完");
            }
            q.st.count("lives", 1);
            q.msg = "您已获得复活机会";
            return null;
        });

        r.put("playlet/getUserPlayletStatus", q -> playlet(q.st));
        r.put("playlet/sendLingqianByTypeV2", MoneyApi::playletReward);

        r.put("article/getMessage", q -> article(q.st));
        r.put("article/complete", MoneyApi::articleComplete);
        r.put("article/getRedEnvelopList", MoneyApi::articleList);

        r.put("newYear/config", q -> {
            JSONObject s = session(q.st, false);
            JSONObject o = new JSONObject();
            o.put("sessionNum", s.getIntValue("sessionNum"));
            o.put("startTime", s.getString("startTime"));
            return o;
        });
        r.put("newYear/isShow", MoneyApi::newYearOn);
        r.put("newYear/countdown", q -> session(q.st, false));
        r.put("newYear/currentSession", q -> session(q.st, true));
        r.put("newYear/history", q -> q.st.list("newYearHistory"));
        r.put("newYear/scrollList", q -> feed(q.st, "comment"));
    }

    static int size(Req q) {
        return q.i("pageSize") == 0 ? 20 : q.i("pageSize");
    }

    static JSONArray records(State st, int type, Req q) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("accountRecords")) {
            if (((JSONObject) o).getIntValue("type") == type) {
                out.add(o);
            }
        }
        return TaskApi.page(out, q.i("pageIndex"), size(q));
    }

    static Object cash(Req q) {
        State st = q.st;
        JSONObject choice = null;
        for (Object o : st.list("cashChoices")) {
            if (((JSONObject) o).getIntValue("id") == q.i("choiceId")) {
                choice = (JSONObject) o;
            }
        }
        if (choice == null) {
            throw new Refused("请选择提现金额");
        }
        float need = choice.getFloatValue("needLingqian");
        if (need > st.balance() + 1e-6f) {
            throw new Refused("零钱不足，还差" + State.round(need - st.balance()) + "元");
        }
        if (UserApi.payAccount(st, q.i("payType")) == null) {
            throw new Refused(q.i("payType") == 1 ? "请先绑定支付宝" : "请先绑定微信");
        }
        payOut(st, need, choice.getString("title"), q.i("payType"), 0);
        q.msg = "提现申请已提交，" + need + "元将在1-3个工作日内到账";
        return null;
    }

    /** A cash-out record: type 1 Alipay, 2 WeChat; isCPS 1 for the WeChat cash-outs the records screen lists apart (its type 3). */
    static void payOut(State st, float amount, String title, int type, int isCPS) {
        st.debit(0, amount, "提现");
        JSONObject rec = new JSONObject(true);
        rec.put("type", type);
        rec.put("isCPS", isCPS);
        rec.put("cashTitle", title);
        rec.put("createTime", st.time());
        rec.put("statusName", "审核中");
        rec.put("tips", "1-3个工作日内到账");
        st.list("cashRecords").add(0, rec);
    }

    /** The cash-out records of the kind asked for (type and isCPS), a page of them. */
    static JSONArray cashRecords(Req q) {
        JSONArray out = new JSONArray();
        for (Object o : q.st.list("cashRecords")) {
            JSONObject rec = (JSONObject) o;
            if (rec.getIntValue("type") == q.i("type") && rec.getIntValue("isCPS") == q.i("isCPS")) {
                out.add(rec);
            }
        }
        return TaskApi.page(out, q.i("pageIndex"), size(q));
    }

    /** One yuan out once enough tasks are done: status -1 not yet, 1 can cash, 2 done. */
    static JSONObject oneCash(Req q) {
        State st = q.st;
        JSONArray done = new JSONArray();
        for (Object o : st.taskRecords) {
            if (((JSONObject) o).getIntValue("status") == 1) {
                done.add(o);
            }
        }
        int need = 3;
        String[] logos = new String[need];
        float[] reward = new float[need];
        for (int i = 0; i < need; i++) {
            logos[i] = i < done.size() ? done.getJSONObject(i).getString("adLogo") + "#done" : "loked";
            reward[i] = i < done.size() ? done.getJSONObject(i).getFloatValue("reward") : 0;
        }
        JSONObject o = new JSONObject();
        o.put("status", st.db.getBooleanValue("oneCashDone") ? 2 : done.size() >= need ? 1 : -1);
        o.put("adDOLogo", logos);
        o.put("reward", reward);
        return o;
    }

    static Object oneCashOut(Req q) {
        int status = oneCash(q).getIntValue("status");
        if (status != 1) {
            throw new Refused(status == 2 ? "一元提现只能提现一次" : "完成3个任务即可提现1元");
        }
        q.st.db.put("oneCashDone", true);
        q.st.credit(0, 1, "一元提现奖励");
        int type = q.i("type");
        payOut(q.st, 1, "1元", type == 3 ? 2 : type, type == 3 ? 1 : 0);
        q.msg = "1元已发放至您的" + (type == 1 ? "支付宝" : "微信") + "账户中";
        return null;
    }

    /** Rows of other users' winnings (the seed's feed) followed by this user's own cash-outs. */
    static JSONArray feed(State st, String kind) {
        JSONArray out = new JSONArray();
        JSONArray tasks = st.list("tasks");
        int i = 0;
        for (Object o : st.list("feed")) {
            JSONObject f = (JSONObject) o;
            String amount = State.round(f.getFloatValue("amount")) + "元";
            JSONObject e = new JSONObject(true);
            e.put("nickName", f.getString("nickName"));
            e.put("faceUrl", f.getString("faceUrl"));
            switch (kind) {
                case "cash":
                    e.put("cashTitle", "成功提现" + amount);
                    break;
                case "lottery":
                    e.put("price", f.getFloatValue("amount"));
                    e.put("comment", f.getString("nickName") + "抽中" + amount);
                    e.put("recomUserFaceUrl", f.getString("faceUrl"));
                    e.put("createTime", st.time());
                    break;
                case "look":
                    JSONObject t = tasks.getJSONObject(i++ % tasks.size());
                    e.put("userName", f.getString("nickName"));
                    e.put("userIcon", f.getString("faceUrl"));
                    e.put("taskName", t.getString("title"));
                    e.put("taskIcon", t.getString("logo"));
                    e.put("reward", "+" + amount);
                    e.put("jumpData", TaskApi.jump(t));
                    break;
                default:
                    e.put("comment", f.getString("nickName") + "领取了" + amount);
                    e.put("commentNoTime", e.getString("comment"));
            }
            out.add(e);
        }
        if (kind.equals("cash")) {
            for (Object o : st.list("cashRecords")) {
                JSONObject e = new JSONObject(true);
                e.put("nickName", st.user().getString("nickName"));
                e.put("faceUrl", st.user().getString("faceUrl"));
                e.put("cashTitle", "成功提现" + ((JSONObject) o).getString("cashTitle"));
                out.add(e);
            }
        }
        return out;
    }

    static Object recent(Req q) {
        JSONArray out = new JSONArray();
        for (Object o : q.st.taskRecords) {
            JSONObject r = (JSONObject) o;
            JSONObject e = new JSONObject(true);
            e.put("userName", q.st.user().getString("nickName"));
            e.put("userIcon", q.st.user().getString("faceUrl"));
            e.put("taskName", r.getString("title"));
            e.put("taskIcon", r.getString("adLogo"));
            e.put("reward", "+" + r.getFloatValue("reward") + "元");
            e.put("jumpData", r.getString("jumpData"));
            out.add(e);
        }
        return out;
    }

    static Object bang(Req q) {
        JSONArray out = new JSONArray();
        JSONObject me = bangRow(String.valueOf(q.st.user().getIntValue("userId")), q.st.user().getString("nickName"),
                q.st.user().getString("faceUrl"), q.st.today().getFloatValue("income"), q.st.account().getFloatValue("allIncome"));
        out.add(me);
        for (Object o : q.st.list("feed")) {
            JSONObject f = (JSONObject) o;
            out.add(bangRow(f.getString("nickName"), f.getString("nickName"), f.getString("faceUrl"),
                    f.getFloatValue("amount"), f.getFloatValue("amount")));
        }
        out.sort((a, b) -> Float.compare(((JSONObject) b).getFloatValue("num"), ((JSONObject) a).getFloatValue("num")));
        return out;
    }

    static JSONObject bangRow(String id, String name, String icon, float num, float total) {
        JSONObject e = new JSONObject(true);
        e.put("userId", id);
        e.put("userName", name);
        e.put("userIcon", icon);
        e.put("num", num);
        e.put("totalNum", total);
        e.put("list", new JSONArray());
        return e;
    }

    static Object topDetail(Req q) {
        JSONArray out = new JSONArray();
        if (q.s("tUserId").equals(String.valueOf(q.st.user().getIntValue("userId")))) {
            for (Object o : q.st.taskRecords) {
                JSONObject r = (JSONObject) o;
                JSONObject e = new JSONObject(true);
                e.put("title", r.getString("title"));
                e.put("icon", r.getString("adLogo"));
                e.put("num", "+" + r.getFloatValue("reward"));
                e.put("jumpData", r.getString("jumpData"));
                out.add(e);
            }
        }
        return out;
    }

    static boolean signed(State st) {
        return st.list("signDays").contains(st.date().toString());
    }

    static Object sign(Req q) {
        State st = q.st;
        if (signed(st)) {
            throw new Refused("今天已经签到过了");
        }
        st.list("signDays").add(st.date().toString());
        st.count("signed", 1);
        st.credit(0, st.rules().getFloatValue("signReward"), "签到奖励");
        JSONObject card = new JSONObject(true);
        card.put("voucherId", st.id());
        card.put("voucherScope", 0);
        card.put("voucherStatus", 0);
        card.put("voucherType", 1);
        card.put("stepNum", 1);
        card.put("voucherNum", 0.1f);
        card.put("strDate", st.date().toString());
        st.list("vouchers").add(card);
        q.msg = "签到成功";
        return null;
    }

    static Object addSign(Req q) {
        State st = q.st;
        if (!signed(st)) {
            throw new Refused("请先签到");
        }
        if (st.today().getBooleanValue("signAdd")) {
            throw new Refused("今天的额外奖励已领取");
        }
        st.today().put("signAdd", true);
        float add = st.rules().getFloatValue("signAddReward");
        st.credit(0, add, "签到额外奖励");
        q.msg = "额外奖励" + add + "元已到账";
        return null;
    }

    /** This week, Sunday first: 1 signed, 0 missed, 2 today not yet signed, 3 days to come. */
    static Object signList(Req q) {
        State st = q.st;
        java.time.LocalDate day = st.date().minusDays(st.date().getDayOfWeek().getValue() % 7);
        JSONArray out = new JSONArray();
        for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
            JSONObject e = new JSONObject(true);
            boolean did = st.list("signDays").contains(day.toString());
            int cmp = day.compareTo(st.date());
            e.put("signDay", day.toString());
            e.put("reward", st.rules().getFloatValue("signReward"));
            e.put("rewardAdd", cmp == 0 && st.today().getBooleanValue("signAdd") ? st.rules().getFloatValue("signAddReward") : 0);
            e.put("status", did ? 1 : cmp < 0 ? 0 : cmp == 0 ? 2 : 3);
            out.add(e);
        }
        return out;
    }

    /** The prizes; one without a picture gets the stand-in's own (img/prizeN.png). */
    static JSONArray prizes(Req q) {
        return pictured(q, "lotteryPrizes", "imgSrc", "prize");
    }

    /** The seed's list; an entry without a picture in field gets the stand-in's own (img/{name}N.png). */
    static JSONArray pictured(Req q, String list, String field, String name) {
        JSONArray out = new JSONArray();
        for (Object o : q.st.list(list)) {
            JSONObject e = new JSONObject(true);
            e.putAll((JSONObject) o);
            if (e.getString(field) == null || e.getString(field).isEmpty()) {
                e.put(field, q.st.base + "img/" + name + e.getIntValue("id") + ".png");
            }
            out.add(e);
        }
        return out;
    }

    /** Today's draw: the prize is picked ahead (weighted, with the user's Random) and paid on the draw. */
    static JSONObject lotteryTask(State st) {
        JSONObject today = st.today();
        if (!today.containsKey("lotteryPrize")) {
            int total = 0;
            for (Object o : st.list("lotteryPrizes")) {
                total += ((JSONObject) o).getIntValue("weight");
            }
            int pick = st.random.nextInt(Math.max(total, 1));
            for (Object o : st.list("lotteryPrizes")) {
                pick -= ((JSONObject) o).getIntValue("weight");
                if (pick < 0) {
                    today.put("lotteryPrize", ((JSONObject) o).getFloatValue("price"));
                    break;
                }
            }
        }
        int draws = Integer.parseInt("0" + st.config("lotteryDraws"));
        JSONObject o = new JSONObject(true);
        o.put("price", today.getFloatValue("lotteryPrize"));
        o.put("totalLotteryCount", draws);
        o.put("alreadyLotteryCount", today.getIntValue("draws"));
        o.put("useExperienceNum", Integer.parseInt("0" + st.config("lotteryExperiences")));
        o.put("alreadyuseExperienceNum", today.getIntValue("tasksDone"));
        o.put("videoNum", Integer.parseInt("0" + st.config("lotteryVideos")));
        o.put("lotterySort", today.getIntValue("draws") + 1);
        o.put("status", today.getIntValue("draws") >= draws ? 1 : 0);
        return o;
    }

    static Object draw(Req q) {
        State st = q.st;
        JSONObject task = lotteryTask(st);
        if (task.getIntValue("status") == 1) {
            throw new Refused("今日抽奖次数已用完");
        }
        if (task.getIntValue("alreadyuseExperienceNum") < task.getIntValue("useExperienceNum")) {
            throw new Refused("完成" + task.getIntValue("useExperienceNum") + "个任务即可抽奖");
        }
        st.debit(1, Float.parseFloat("0" + st.config("lotteryCost")), "抽奖");
        float price = task.getFloatValue("price");
        st.count("draws", 1);
        st.today().remove("lotteryPrize");
        // A prize up to rules.lotteryInstantCash is paid at once (cashProcess 1); a larger one goes
        // to review (0) and is paid after rules.reviewSeconds.
        boolean instant = price <= st.rules().getFloatValue("lotteryInstantCash");
        JSONObject o = new JSONObject();
        if (price <= 0) {
            o.put("message", "很遗憾，没有抽中");
        } else if (instant) {
            st.credit(0, price, "抽奖奖励");
            o.put("message", "恭喜抽中" + price + "元，已存入零钱");
        } else {
            JSONObject review = new JSONObject(true);
            review.put("amount", price);
            review.put("tips", "抽奖奖励");
            review.put("createTime", st.now());
            st.list("reviews").add(review);
            o.put("message", "恭喜抽中" + price + "元，审核通过后存入零钱");
        }
        o.put("cashProcess", instant ? 1 : 0);
        return o;
    }

    static JSONObject rp(State st) {
        if (!st.db.containsKey("redPackage")) {
            JSONObject rp = new JSONObject(true);
            rp.put("history", new JSONArray());
            st.db.put("redPackage", rp);
        }
        JSONObject rp = st.db.getJSONObject("redPackage");
        JSONObject today = st.today();
        if (!today.containsKey("rpStatus")) {
            today.put("rpStatus", -1);
            today.put("rpPrize", State.round(st.rules().getFloatValue("redPackageBase") + rp.getFloatValue("tomorrowRaise")));
            today.put("rpRaised", rp.getFloatValue("tomorrowRaise"));
            rp.put("tomorrowRaise", 0);
        }
        return rp;
    }

    /**
     * The everyday red envelope: -1 locked, 3 unlocked (can be opened), 4 opened (confirm to cash),
     * 0 taken today (raises go to tomorrow's).
     */
    static JSONObject redPackage(State st) {
        JSONObject rp = rp(st);
        JSONObject today = st.today();
        float base = st.rules().getFloatValue("redPackageBase");
        JSONObject o = new JSONObject(true);
        o.put("currentStatus", today.getIntValue("rpStatus"));
        o.put("watchVideoCount", st.rules().getIntValue("redPackageVideos"));
        o.put("redCount", rp.getIntValue("redCount"));
        o.put("badUser", false);
        o.put("newUser", st.user().getBooleanValue("isNew"));
        o.put("faceUrl", st.user().getString("faceUrl"));
        o.put("redSumMoney", rp.getFloatValue("redSumMoney"));
        o.put("currentReceiveMoney", today.getFloatValue("rpPrize"));
        JSONArray top = new JSONArray();
        top.add(rpDay(today.getIntValue("rpStatus") == 0 ? 1 : 0, "今天", base, today.getFloatValue("rpPrize"), today.getFloatValue("rpRaised")));
        top.add(rpDay(0, "明天", base, State.round(base + rp.getFloatValue("tomorrowRaise")), rp.getFloatValue("tomorrowRaise")));
        o.put("redPackageVOS", top);
        JSONObject ex = new JSONObject(true);
        int done = today.getIntValue("tasksDone");
        ex.put("type", 2);
        ex.put("doneStatus", today.getBooleanValue("rpTaskRaise") ? 2 : done > 0 ? 1 : 0);
        ex.put("doneNum", Math.min(done, 1));
        ex.put("standardNum", 1);
        ex.put("title", "完成1个任务");
        ex.put("tip", "完成任务提升红包金额");
        ex.put("icon", "");
        ex.put("jumpData", "{\"aim\":\"task_earn\"}");
        ex.put("upMoney", 0.1f);
        if (!st.taskRecords.isEmpty()) {
            JSONObject r = st.taskRecords.getJSONObject(0);
            JSONObject fin = new JSONObject(true);
            fin.put("title", r.getString("title"));
            fin.put("logo", r.getString("adLogo"));
            fin.put("adStepName", r.getString("adStepName"));
            fin.put("reward", r.getFloatValue("reward"));
            fin.put("newReward", 0);
            ex.put("ex", fin);
        }
        o.put("upTaskEx", ex);
        JSONObject watch = new JSONObject(true);
        int moreDone = today.getIntValue("rpMoreRaises");
        watch.put("type", 3);
        watch.put("doneStatus", moreDone >= MORE_RAISES ? 2 : 0);
        watch.put("doneNum", moreDone);
        watch.put("standardNum", MORE_RAISES);
        watch.put("title", "看视频再提升");
        watch.put("tip", "每看一个视频提升0.05元");
        watch.put("icon", "");
        watch.put("jumpData", "");
        watch.put("upMoney", 0.05f);
        JSONObject more = new JSONObject();
        more.put("upTaskMoreList", new JSONArray(java.util.List.of(watch)));
        o.put("upTaskMore", more);
        JSONArray videos = new JSONArray();
        int watched = today.getIntValue("rpVideoRaises");
        for (int i = 1; i <= 5; i++) {
            JSONObject v = new JSONObject(true);
            v.put("videoId", i);
            v.put("status", i <= watched ? 1 : 0);
            v.put("remainderMilSec", 0);
            v.put("upMoney", 0.05f);
            videos.add(v);
        }
        JSONObject video = new JSONObject();
        video.put("upTaskVideoList", videos);
        video.put("currentUpTasks", watched < 5 ? videos.get(watched) : null);
        o.put("upTaskVideo", video);
        return o;
    }

    static JSONObject rpDay(int status, String tips, float base, float money, float up) {
        JSONObject e = new JSONObject(true);
        e.put("status", status);
        e.put("tips", tips);
        e.put("initialMoney", String.valueOf(base));
        e.put("receiveMoney", money);
        e.put("upMoney", up);
        return e;
    }

    static void step(State st, int[] from, int to, String refusal) {
        rp(st);
        int now = st.today().getIntValue("rpStatus");
        for (int f : from) {
            if (f == now) {
                st.today().put("rpStatus", to);
                return;
            }
        }
        throw new Refused(refusal);
    }

    static Object confirmRedPackage(Req q) {
        State st = q.st;
        step(st, new int[]{4}, 0, "请先打开今日红包");
        JSONObject rp = rp(st);
        float prize = st.today().getFloatValue("rpPrize");
        st.credit(0, prize, "每日红包");
        rp.put("redCount", rp.getIntValue("redCount") + 1);
        rp.put("redSumMoney", State.round(rp.getFloatValue("redSumMoney") + prize));
        JSONObject h = new JSONObject(true);
        h.put("createTime", st.time());
        h.put("statusName", "已到账");
        h.put("needLingqian", prize);
        rp.getJSONArray("history").add(0, h);
        q.msg = prize + "元已存入零钱";
        return null;
    }

    static final int MORE_RAISES = 3;

    /** type 2: the task raise (once a task is done); 1: a video-row raise (5 a day); 3: a "more" video raise. */
    static Object raise(Req q) {
        State st = q.st;
        JSONObject rp = rp(st);
        JSONObject today = st.today();
        int status = today.getIntValue("rpStatus");
        if (status != 0 && status != 3) {
            throw new Refused("请先解锁今日红包");
        }
        float up;
        int type = q.i("type");
        if (type == 2) {
            if (today.getIntValue("tasksDone") == 0 || today.getBooleanValue("rpTaskRaise")) {
                throw new Refused(today.getBooleanValue("rpTaskRaise") ? "已提升过" : "完成1个任务即可提升");
            }
            today.put("rpTaskRaise", true);
            up = 0.1f;
        } else if (type == 1 || type == 3) {
            String key = type == 1 ? "rpVideoRaises" : "rpMoreRaises";
            if (today.getIntValue(key) >= (type == 1 ? 5 : MORE_RAISES)) {
                throw new Refused("今日提升次数已用完");
            }
            st.count(key, 1);
            up = 0.05f;
        } else {
            throw new Refused("未知的提升类型");
        }
        JSONObject o = new JSONObject(true);
        if (status == 0) {
            float old = State.round(st.rules().getFloatValue("redPackageBase") + rp.getFloatValue("tomorrowRaise"));
            rp.put("tomorrowRaise", State.round(rp.getFloatValue("tomorrowRaise") + up));
            o.put("yuanPrize", old);
            o.put("prize", State.round(old + up));
            o.put("todayStatus", "tomorrow");
        } else {
            float old = today.getFloatValue("rpPrize");
            today.put("rpPrize", State.round(old + up));
            today.put("rpRaised", State.round(today.getFloatValue("rpRaised") + up));
            o.put("yuanPrize", old);
            o.put("prize", today.getFloatValue("rpPrize"));
            o.put("todayStatus", "today");
        }
        o.put("zongPrize", State.round(rp.getFloatValue("redSumMoney") + o.getFloatValue("prize")));
        return o;
    }

    /**
     * The new-user cash envelopes: status 0 not yet, 1 ready (tasks done), 2 received. Type 3 are
     * claimed here, in order (lastOne marks the last of them); type 2 leads to the everyday red
     * envelope and stays ready.
     */
    static JSONArray envelopes(State st) {
        JSONArray got = st.list("envelopesReceived");
        int done = (int) st.taskRecords.stream().filter(r -> ((JSONObject) r).getIntValue("status") == 1).count();
        JSONArray list = st.list("cashEnvelopes");
        int last = -1;
        for (int i = 0; i < list.size(); i++) {
            last = list.getJSONObject(i).getIntValue("type") == 3 ? i : last;
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject e = new JSONObject(true);
            e.putAll(list.getJSONObject(i));
            e.put("status", got.contains(e.getIntValue("dialogRedId")) ? 2 : done >= e.getIntValue("costNum") ? 1 : 0);
            e.put("doneNum", done);
            e.put("roleType", 0);
            e.put("userId", st.user().getIntValue("userId"));
            e.put("lastOne", i == last ? 1 : 0);
            e.put("allDone", last < 0 || got.contains(list.getJSONObject(last).getIntValue("dialogRedId")));
            e.put("cashProcess", 1);
            out.add(e);
        }
        return out;
    }

    /**
     * The new-cash page's chat: the envelopes revealed so far (those received and the next one),
     * each after the role's message (roleType 1).
     */
    static JSONArray chat(State st) {
        JSONArray out = new JSONArray();
        for (Object o : envelopes(st)) {
            JSONObject e = (JSONObject) o;
            JSONObject say = new JSONObject(true);
            say.put("roleType", 1);
            say.put("roleFaceUrl", st.base + "img/role.png");
            say.put("content", e.getString("content"));
            out.add(say);
            out.add(e);
            if (e.getIntValue("status") != 2) {
                break;
            }
        }
        return out;
    }

    /** Pays the envelope due: the first type-3 one not yet received, once its tasks are done. */
    static Object receiveEnvelope(Req q) {
        for (Object o : envelopes(q.st)) {
            JSONObject e = (JSONObject) o;
            if (e.getIntValue("status") == 2 || e.getIntValue("type") != 3) {
                continue;
            }
            if (e.getIntValue("status") == 0) {
                throw new Refused("完成" + e.getIntValue("costNum") + "个任务即可领取");
            }
            q.st.list("envelopesReceived").add(e.getIntValue("dialogRedId"));
            q.st.credit(0, e.getFloatValue("price"), "新人现金红包");
            e.put("status", 2);
            e.put("allDone", e.getIntValue("lastOne") == 1);
            return e;
        }
        throw new Refused("红包已全部领取");
    }

    static JSONArray unopened(State st) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("hongbaos")) {
            if (((JSONObject) o).getIntValue("status") == 0) {
                out.add(o);
            }
        }
        return out;
    }

    /** Opens one red envelope (id) or all of them (id -1); the sum goes to the balance. */
    static Object open(Req q, int id) {
        JSONObject last = null;
        float sum = 0;
        for (Object o : unopened(q.st)) {
            JSONObject h = (JSONObject) o;
            if (id == -1 || h.getIntValue("hongbaoId") == id) {
                h.put("status", 1);
                sum += h.getFloatValue("lingqian");
                q.st.credit(0, h.getFloatValue("lingqian"), "红包：" + h.getString("tips"));
                last = h;
            }
        }
        if (last == null) {
            throw new Refused(id == -1 ? "没有可领取的红包" : "红包已领取");
        }
        JSONObject o = new JSONObject(true);
        o.putAll(last);
        o.put("lingqian", State.round(sum));
        return o;
    }

    /** One envelope per feed user; each watched video opens the next and pays its price. */
    static JSONObject payEnvelopes(Req q) {
        State st = q.st;
        int watched = st.list("payReceived").size();
        JSONArray list = new JSONArray();
        float total = 0;
        int i = 0;
        for (Object o : st.list("feed")) {
            JSONObject f = (JSONObject) o;
            JSONObject e = new JSONObject(true);
            float price = State.round(f.getFloatValue("amount") / 10);
            e.put("price", price);
            e.put("faceUrl", f.getString("faceUrl"));
            e.put("nickName", f.getString("nickName"));
            e.put("isWatchFinish", i < watched);
            e.put("index", i++);
            total += i <= watched ? price : 0;
            list.add(e);
        }
        JSONObject o = new JSONObject(true);
        o.put("alipayHongbaoList", list);
        o.put("alreadyWatchNum", watched);
        o.put("totalLingqian", State.round(total));
        return o;
    }

    static Object payEnvelopeWatched(Req q) {
        JSONObject all = payEnvelopes(q);
        int watched = all.getIntValue("alreadyWatchNum");
        JSONArray list = all.getJSONArray("alipayHongbaoList");
        if (watched >= list.size()) {
            throw new Refused("今日红包已领完");
        }
        JSONObject e = list.getJSONObject(watched);
        JSONObject got = new JSONObject(true);
        got.put("reward", e.getFloatValue("price"));
        got.put("faceUrl", e.getString("faceUrl"));
        got.put("nickName", e.getString("nickName"));
        got.put("createTime", q.st.time());
        q.st.list("payReceived").add(got);
        q.st.credit(0, e.getFloatValue("price"), "好友红包");
        return e.getFloatValue("price");
    }

    static JSONObject video(State st) {
        JSONObject o = new JSONObject(true);
        o.put("url", "");
        o.put("count", st.rules().getIntValue("videoDailyLimit"));
        o.put("time", 0);
        o.put("todayCount", st.today().getIntValue("videos"));
        o.put("needBindPhone", st.rules().getBooleanValue("askPhoneBinding") && st.user().getString("phone").isEmpty());
        return o;
    }

    /** An ad watched: coins, up to the daily limit per kind. */
    static Object adReward(Req q, String kind, String tips) {
        State st = q.st;
        if (st.today().getIntValue(kind) >= st.rules().getIntValue("videoDailyLimit")) {
            throw new Refused("今日奖励次数已用完");
        }
        st.count(kind, 1);
        int coins = st.rules().getIntValue("videoCoins");
        st.credit(1, coins, tips);
        q.msg = "获得" + coins + "金币";
        return null;
    }

    static JSONObject playlet(State st) {
        JSONObject o = new JSONObject(true);
        o.put("unlockCount", st.today().getIntValue("playletUnlock"));
        o.put("unlockCountLimit", 5);
        o.put("timeCount", st.today().getIntValue("playletTime"));
        o.put("timeCountLimit", 3);
        return o;
    }

    /** type 1: watching time reached; type 2: an episode unlocked. Each pays 0.05 up to its limit. */
    static Object playletReward(Req q) {
        String key = q.i("type") == 1 ? "playletTime" : "playletUnlock";
        JSONObject o = playlet(q.st);
        if (o.getIntValue(key.equals("playletTime") ? "timeCount" : "unlockCount")
                >= o.getIntValue(key.equals("playletTime") ? "timeCountLimit" : "unlockCountLimit")) {
            throw new Refused("今日奖励已领完");
        }
        q.st.count(key, 1);
        q.st.credit(0, 0.05f, "看短剧奖励");
        o = playlet(q.st);
        o.put("price", 0.05f);
        return o;
    }

    /** Reading: 3 rounds a day of 3 articles each; a finished round pays 0.1 × its number. */
    static JSONObject article(State st) {
        JSONObject today = st.today();
        int lun = Math.max(today.getIntValue("readLun"), 1);
        JSONObject o = new JSONObject(true);
        o.put("readRecordId", lun);
        o.put("userId", st.user().getIntValue("userId"));
        o.put("readId", lun);
        o.put("status", lun > 3 ? 1 : 0);
        o.put("currLun", Math.min(lun, 3));
        o.put("totalLun", 3);
        o.put("totalNum", 3);
        o.put("currNum", today.getIntValue("readNum"));
        o.put("remainNum", 3 - today.getIntValue("readNum"));
        o.put("testArticle", 0);
        o.put("articleUrl", st.base + "page/help");
        o.put("articleTicket", "");
        o.put("comment", "阅读3篇文章领取本轮奖励");
        o.put("createTime", st.now());
        o.put("startTime", st.now());
        o.put("expireTime", st.now() + 86400000L);
        return o;
    }

    static Object articleComplete(Req q) {
        State st = q.st;
        JSONObject a = article(st);
        if (a.getIntValue("status") == 1) {
            throw new Refused("今日阅读已完成");
        }
        if (q.i("readRecordId") != a.getIntValue("readRecordId")) {
            throw new Refused("阅读记录已过期");
        }
        int num = st.count("readNum", 1);
        JSONObject o = new JSONObject(true);
        o.put("alreadyReward", 0);
        if (num >= 3) {
            int lun = a.getIntValue("currLun");
            st.credit(0, State.round(0.1f * lun), "阅读奖励第" + lun + "轮");
            st.today().put("readNum", 0);
            st.today().put("readLun", lun + 1);
            o.put("alreadyReward", 1);
        }
        o.put("nextLunForShow", Math.min(st.today().getIntValue("readLun"), 3));
        o.put("todayComplete", st.today().getIntValue("readLun") > 3);
        return o;
    }

    static Object articleList(Req q) {
        State st = q.st;
        JSONObject a = article(st);
        JSONObject o = new JSONObject(true);
        JSONArray rounds = new JSONArray();
        float todayIncome = 0;
        for (int i = 1; i <= 3; i++) {
            JSONObject e = new JSONObject();
            e.put("reward", State.round(0.1f * i));
            boolean paid = i < Math.max(st.today().getIntValue("readLun"), 1);
            e.put("status", paid ? 1 : 0);
            todayIncome += paid ? 0.1f * i : 0;
            rounds.add(e);
        }
        o.put("status", a.getIntValue("status"));
        o.put("readId", a.getIntValue("readId"));
        o.put("currLun", a.getIntValue("currLun"));
        o.put("todayIncome", State.round(todayIncome));
        o.put("totalIncome", State.round(todayIncome));
        o.put("todayComplete", a.getIntValue("status") == 1);
        o.put("needJumpRead", false);
        o.put("acrossDay", false);
        o.put("nextCanReadTime", 0);
        o.put("readDOList", rounds);
        return o;
    }

    /**
     * The new-year event shows from the activity's start to its end (config
     * newYearRedEnvelopeConfig), each day until its last session closes; the home video shows otherwise.
     */
    static boolean newYearOn(Req q) {
        JSONObject c = JSON.parseObject(q.st.config("newYearRedEnvelopeConfig"));
        if (c == null) {
            return false;
        }
        long now = q.st.now() / 1000;
        long last = 0;
        for (int i = 1; c.containsKey("sessionNum" + i); i++) {
            last = Math.max(last, q.st.date().atTime(java.time.LocalTime.parse(c.getJSONObject("sessionNum" + i).getString("startTime").substring(11)))
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
        }
        long close = last + q.st.db.getJSONObject("newYear").getIntValue("sessionMinutes") * 60L;
        return epoch(c.getString("activityStartTime")) <= now && now < Math.min(epoch(c.getString("activityEndTime")), close);
    }

    static long epoch(String time) {
        return java.time.LocalDateTime.parse(time.replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * New-year sessions: each day at the start times of the config newYearRedEnvelopeConfig
     * (sessionNum1-3, in order of time), open for sessionMinutes; grabbing pays one of the prizes
     * (picked with the user's Random) once per session. The grab that pays answers status 1, later
     * asks 2, 0 when no session is open; untilEndSecond counts to the config's activityEndTime.
     */
    static JSONObject session(State st, boolean grab) {
        JSONObject ny = st.db.getJSONObject("newYear");
        JSONObject sessions = JSON.parseObject(st.config("newYearRedEnvelopeConfig"));
        long now = st.now() / 1000;
        long first = 0;
        long start = 0;
        long next = 0;
        int num = 0;
        for (int i = 1; sessions.containsKey("sessionNum" + i); i++) {
            String time = sessions.getJSONObject("sessionNum" + i).getString("startTime");
            long at = st.date().atTime(java.time.LocalTime.parse(time.substring(11)))
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
            first = i == 1 ? at : first;
            if (at <= now) {
                start = at;
                num = i;
            } else if (next == 0) {
                next = at;
            }
        }
        next = next == 0 ? first + 86400 : next;
        long open = ny.getIntValue("sessionMinutes") * 60L;
        boolean active = num > 0 && now < start + open;
        JSONObject o = new JSONObject(true);
        o.put("sessionNum", num);
        o.put("startTime", num == 0 ? "" : sessions.getJSONObject("sessionNum" + num).getString("startTime"));
        long end = epoch(sessions.getString("activityEndTime"));
        o.put("untilEndSecond", Math.max(end - now, 0));
        o.put("untilNextSessionSecond", next - now);
        String key = "ny" + start;
        boolean paid = false;
        if (grab && active && !st.today().containsKey(key)) {
            JSONArray prizes = ny.getJSONArray("prizes");
            float money = prizes.getFloatValue(st.random.nextInt(prizes.size()));
            st.today().put(key, money);
            st.credit(0, money, "新年红包");
            JSONObject h = new JSONObject(true);
            h.put("accountType", 0);
            h.put("status", 1);
            h.put("createTime", st.now());
            h.put("money", money);
            st.list("newYearHistory").add(0, h);
            paid = true;
        }
        o.put("status", !active ? 0 : paid || !grab && !st.today().containsKey(key) ? 1 : 2);
        o.put("accountType", 0);
        o.put("showRedEnvelopeMsg", st.today().containsKey(key) ? 1 : 0);
        o.put("money", st.today().getFloatValue(key));
        o.put("landingMsg", st.today().containsKey(key) ? "抢到" + st.today().getFloatValue(key) + "元，已存入零钱"
                : active ? "" : "下一场" + java.time.Instant.ofEpochSecond(next).atZone(java.time.ZoneId.systemDefault()).getHour() + "点开始");
        o.put("redEnvelopeCount", st.list("newYearHistory").size());
        return o;
    }
}
