// Stand-in for the app's backend and the mini-game SDK's server, which can't be had (see StandIn).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import server.StandIn.Handler;
import server.StandIn.Refused;

/**
 * Part of the backend stand-in: the Coral task partner's callback (coral/taskCallback), the call
 * its server makes when an account finished an app-download task. The account (account_id and
 * its login_key, the user's sign) is paid the config shanhuConfig's rewardMoney once per task ad.
 */
final class CoralApi {
    private CoralApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("coral/taskCallback", q -> {
            JSONObject user = q.st.user();
            if (!q.s("account_id").equals(user.getString("userId")) || !q.s("login_key").equals(user.getString("sign"))) {
                throw new Refused("账号校验失败");
            }
            if (q.st.list("coralDone").contains(q.s("ad_id"))) {
                throw new Refused("该任务已完成");
            }
            String config = q.st.config("shanhuConfig");
            float reward = config.isEmpty() ? 0 : JSON.parseObject(config).getFloatValue("rewardMoney");
            q.st.list("coralDone").add(q.s("ad_id"));
            q.st.credit(0, reward, "试玩奖励：" + q.s("app_name"));
            q.msg = "奖励已发放";
            return null;
        });
    }
}
