package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The stand-in backend's state rules, through its action paths. */
public class StandInRulesTest {
    /**
     * Replaced in load before every test, so no test sees another's changes to the state.
     */
    private State st;

    @Before
    public void load() throws Exception {
        st = State.load();
    }

    /**
     * kv is read in pairs, key then value, so it must hold an even count or the last key's value
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    private JSONObject call(String path, String... kv) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        return StandIn.answer(st, path, params);
    }

    /**
     * Calls the list path with no parameters and is true if any entry of its data array carries
     * the given adId.
     */
    private boolean listed(String path, int adId) {
        JSONArray tasks = call(path).getJSONArray("data");
        return tasks.stream().anyMatch(t -> ((JSONObject) t).getIntValue("adId") == adId);
    }

    /**
     * Step 1041 is sent twice: the answer "12" is not checked, and the second answer "H2O" must
     * report stepDone.
     */
    private void finishAnswerTask() {
        assertTrue(call("aid/receive", "adId", "104").getBooleanValue("success"));
        call("aid/answer/submit", "adId", "104", "stepId", "1041", "answer", "12");
        JSONObject last = call("aid/answer/submit", "adId", "104", "stepId", "1041", "answer", "H2O");
        assertTrue(last.getJSONObject("data").getBooleanValue("stepDone"));
    }

    @Test
    public void claimingRewardsRaisesTheBalance() {
        float before = st.balance();
        assertTrue(call("user/hongbao/open", "hongbaoId", "1").getBooleanValue("success"));
        assertEquals(before + 0.2f, st.balance(), 0.001f);
        // A second open of the same red packet is refused, so hongbao 1 pays its 0.2 only once.
        assertFalse(call("user/hongbao/open", "hongbaoId", "1").getBooleanValue("success"));
        finishAnswerTask();
        // 0.8 is 0.2 from the red packet plus 0.6 from task 104, and the record list then counts
        // one finished task in jin.
        assertEquals(before + 0.8f, st.balance(), 0.001f);
        assertEquals(1, call("aid/record/list", "pageIndex", "1", "pageSize", "10").getJSONObject("data").getIntValue("jin"));
    }

    @Test
    public void cashOutAboveTheBalanceIsRefused() {
        // The balance is set to 1.5 through the account map, so choice 3 is refused while choice 1
        // fits and leaves 0.5, which means choice 1 costs 1.0.
        st.account().put("hulubi", 1.5f);
        // Before user/loginByWx the refusal asks the user to bind WeChat first.
        assertEquals("请先绑定微信", call("account/cash", "choiceId", "1", "payType", "2").getString("msg"));
        call("user/loginByWx", "code", "c");
        JSONObject refused = call("account/cash", "choiceId", "3", "payType", "2");
        assertFalse(refused.getBooleanValue("success"));
        assertTrue(refused.getString("msg").contains("零钱不足"));
        // A refused cash-out takes nothing from the balance.
        assertEquals(1.5f, st.balance(), 0.001f);
        assertTrue(call("account/cash", "choiceId", "1", "payType", "2").getBooleanValue("success"));
        assertEquals(0.5f, st.balance(), 0.001f);
        // Only the paid cash-out shows up among the records, not the refused one.
        assertEquals(1, call("account/cashRecord", "type", "2", "isCPS", "0", "pageIndex", "1", "pageSize", "10").getJSONArray("data").size());
    }

    @Test
    public void signingInTwiceADayIsRefused() {
        assertTrue(call("signUp/sign").getBooleanValue("success"));
        assertFalse(call("signUp/sign").getBooleanValue("success"));
        // The check is absolute, so it depends on the balance that State.load starts with.
        assertEquals(0.9f, st.balance(), 0.001f);
        assertTrue(call("signUp/todayStatus").getBooleanValue("data"));
    }

    @Test
    public void takenTaskIsDoingUntilGivenUp() {
        assertFalse(listed("aid/doing/list", 102));
        call("aid/receive", "adId", "102");
        assertTrue(listed("aid/doing/list", 102));
        assertFalse(call("aid/receive", "adId", "102").getBooleanValue("success"));
        // Giving up uses the parameter name aid rather than adId, and it moves task 102 from the
        // doing list back to the upload list.
        assertTrue(call("aid/flash/giveUpAd", "aid", "102", "reasonId", "1").getBooleanValue("success"));
        assertFalse(listed("aid/doing/list", 102));
        assertTrue(listed("aid/upload/list", 102));
    }

    @Test
    public void submittedTaskLeavesTheListAndIsPaidAfterReview() {
        call("aid/receive", "adId", "101");
        // The data names step 1011 with two details: a text content and fileId 7.
        String data = "{\"adId\":101,\"stepId\":1011,\"adExDetails\":[{\"stepDetailId\":1,\"content\":\"me\"},"
                + "{\"stepDetailId\":2,\"fileId\":7}]}";
        // The submit is refused while no bytes are stored under file id 7, and the same submit
        // passes once they are.
        assertFalse(call("aid/upload/submit", "data", data).getBooleanValue("success"));
        st.files.put(7, new byte[]{1});
        assertTrue(call("aid/upload/submit", "data", data).getBooleanValue("success"));
        assertFalse(listed("aid/upload/list", 101));
        // The balance is still 0.8 right after submitting. With the clock moved on 61 s,
        // record/num counts one finished task and the balance reads 2.0, so task 101 paid 1.2.
        assertEquals(0.8f, st.balance(), 0.001f);
        st.clockOffset = 61_000;
        assertEquals(1, call("aid/record/num").getJSONObject("data").getIntValue("jin"));
        assertEquals(2.0f, st.balance(), 0.001f);
    }

    @Test
    public void lotteryDrawCostsCoinsAndPaysThePickedPrize() {
        // A draw is refused before any task is done. After task 104 one draw succeeds, leaves
        // huludou at 1400 and pays the price the task list showed beforehand, and a second draw is
        // refused.
        assertFalse(call("lottery/clickLottery").getBooleanValue("success"));
        finishAnswerTask();
        float prize = call("lottery/getUserLotteryTaskList").getJSONObject("data").getFloatValue("price");
        float balance = st.balance();
        assertTrue(call("lottery/clickLottery").getBooleanValue("success"));
        assertEquals(1400, st.account().getIntValue("huludou"));
        assertEquals(balance + prize, st.balance(), 0.001f);
        assertFalse(call("lottery/clickLottery").getBooleanValue("success"));
    }
}
