package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The task SDK's task and appeal rules in the backend stand-in. */
public class ZbRulesTest {
    private State st;
    /**
     * Holds only the authorization token set in signIn; calls made without it are unauthenticated.
     */
    private final Map<String, String> auth = new HashMap<>();

    @Before
    public void signIn() throws Exception {
        st = State.load();
        String token = StandIn.answer(st, "sdk/init", Map.of("app_id", "ttqw", "user_id", "10001"))
                .getJSONObject("data").getString("token");
        auth.put("authorization", token);
    }

    private JSONObject call(String path, String... kv) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        return StandIn.answer(st, path, params, auth);
    }

    /**
     * If apply is refused, the test fails with the backend's msg as the message.
     */
    private String take(String taskId) {
        JSONObject answer = call("task/apply", "task_id", taskId);
        assertTrue(answer.getString("msg"), answer.getBooleanValue("success"));
        return answer.getJSONObject("data").getString("user_task_id");
    }

    /**
     * Returns a files/<id> reference whose bytes are present; files/999 is not stored by these
     * tests, so it serves as a missing picture.
     */
    private String uploaded() {
        int id = st.id();
        st.files.put(id, new byte[]{1});
        return "files/" + id;
    }

    /**
     * screenshot and text go into the JSON without escaping, so they must not contain quotes;
     * again sends resubmit=1, otherwise 0.
     */
    private boolean submit(String userTaskId, String screenshot, String text, boolean again) {
        String content = "{\"content\":[{\"id\":1,\"content\":\"" + screenshot + "\"},{\"id\":2,\"desc\":\"" + text + "\"}]}";
        return call("task/submit", "user_task_id", userTaskId, "content", content, "resubmit", again ? "1" : "0")
                .getBooleanValue("success");
    }

    /**
     * Each read first moves the clock on 61 s, and the offset adds up over the reads in one test.
     */
    private int status(String userTaskId) {
        st.clockOffset += 61_000;
        return call("task/review/" + userTaskId).getJSONObject("data").getIntValue("status");
    }

    /**
     * balance_count is the number of free places left on the task.
     */
    private int places(String taskId) {
        return call("task/details", "id", taskId).getJSONObject("data").getIntValue("balance_count");
    }

    @Test
    public void aTaskIsTakenOnceAndGivingUpFreesItsPlace() {
        // Without the auth map, task/list answers with code 401.
        assertEquals(401, StandIn.answer(st, "task/list", Map.of()).getIntValue("code"));
        String first = take("2001");
        // A second apply for 2001 is refused, and so is an apply for 2003 while 2001 is held.
        assertFalse(call("task/apply", "task_id", "2001").getBooleanValue("success"));
        assertFalse(call("task/apply", "task_id", "2003").getBooleanValue("success"));
        // Places go from 20 to 19 when the task is taken and back to 20 after the cancel, and a
        // second cancel is refused.
        assertEquals(19, places("2001"));
        assertTrue(call("task/cancel", "user_task_id", first).getBooleanValue("success"));
        assertFalse(call("task/cancel", "user_task_id", first).getBooleanValue("success"));
        assertEquals(20, places("2001"));
        take("2001");
    }

    @Test
    public void aTaskNotHandedInInTimeRunsOut() {
        String id = take("2002");
        // 21 minutes after the take, the task reads status 9, a submit is refused and the places
        // read 5.
        st.clockOffset += 21 * 60_000;
        assertEquals(9, call("task/review/" + id).getJSONObject("data").getIntValue("status"));
        assertFalse(call("task/submit", "user_task_id", id, "content", "{\"content\":[{\"id\":1,\"content\":\"x\"}]}")
                .getBooleanValue("success"));
        assertEquals(5, places("2002"));
    }

    @Test
    public void theEmployerPassesGoodProofsAndTurnsDownTheRestThreeTimesAtMost() {
        float before = st.balance();
        String bad = take("2001");
        // An empty screenshot is refused, while a stored picture with text 12ab is accepted and
        // then turned down (status 4).
        assertFalse(submit(bad, "", "1234", false));
        assertTrue(submit(bad, uploaded(), "12ab", false));
        assertEquals(4, status(bad));
        // After a rejection a plain submit is refused but resubmit=1 is accepted, even with the
        // missing picture, and is turned down again. The third rejection gives status 5, after
        // which no resubmit is taken and nothing is paid.
        assertFalse(submit(bad, "files/999", "1234", false));
        assertTrue(submit(bad, "files/999", "1234", true));
        assertEquals(4, status(bad));
        assertTrue(submit(bad, uploaded(), "1", true));
        assertEquals(5, status(bad));
        assertFalse(submit(bad, uploaded(), "1234", true));
        assertEquals(before, st.balance(), 0.001f);

        // Task 2002 passes with only a stored picture, reaching status 6 and paying 0.8.
        String good = take("2002");
        assertTrue(call("task/submit", "user_task_id", good, "content", "{\"content\":[{\"id\":1,\"content\":\"" + uploaded() + "\"}]}")
                .getBooleanValue("success"));
        assertEquals(6, status(good));
        assertEquals(before + 0.8f, st.balance(), 0.001f);
    }

    @Test
    public void anAppealIsRaisedOnlyOnARejectedTaskAndThePlatformWeighsItsPictures() {
        float before = st.balance();
        String id = take("2001");
        String reason = "{\"reason\":\"截图确实上传了\",\"reason_img\":[\"" + uploaded() + "\"]}";
        // An appeal is refused while the task has not yet been rejected.
        assertFalse(call("appeal/create", "user_task_id", id, "content", reason).getBooleanValue("success"));
        submit(id, "files/999", "1234", false);
        assertEquals(4, status(id));
        // A reason without reason_img is refused. With one uploaded picture the appeal is
        // accepted, showing status "0" and one history entry.
        assertFalse(call("appeal/create", "user_task_id", id, "content", "{\"reason\":\"不对\"}").getBooleanValue("success"));
        assertTrue(call("appeal/create", "user_task_id", id, "content", reason).getBooleanValue("success"));
        JSONObject appeal = call("appeal/" + id).getJSONObject("data");
        assertEquals("0", appeal.getString("status"));
        assertEquals(1, appeal.getJSONArray("history").size());

        // The platform rules only once, and a second ruling is refused. The task ends at status
        // 12, pays 1.5, and a ruled appeal can no longer be cancelled.
        assertTrue(call("appeal/platform", "appeal_id", appeal.getString("appeal_id")).getBooleanValue("success"));
        assertFalse(call("appeal/platform", "appeal_id", appeal.getString("appeal_id")).getBooleanValue("success"));
        assertEquals(12, status(id));
        assertEquals(before + 1.5f, st.balance(), 0.001f);
        assertFalse(call("appeal/cancel", "appeal_id", appeal.getString("appeal_id")).getBooleanValue("success"));
    }

    @Test
    public void aWithdrawnAppealCannotBeRaisedAgain() {
        String id = take("2002");
        call("task/submit", "user_task_id", id, "content", "{\"content\":[{\"id\":1,\"content\":\"files/999\"}]}");
        assertEquals(4, status(id));
        // An empty reason_img array is accepted here, unlike content that has no reason_img key.
        String reason = "{\"reason\":\"请平台看一下截图\",\"reason_img\":[]}";
        assertTrue(call("appeal/create", "user_task_id", id, "content", reason).getBooleanValue("success"));
        String appealId = call("appeal/" + id).getJSONObject("data").getString("appeal_id");
        // Withdrawing the appeal puts the task at status 10, and a new appeal on the same task is
        // then refused.
        assertTrue(call("appeal/cancel", "appeal_id", appealId).getBooleanValue("success"));
        assertEquals(10, status(id));
        assertFalse(call("appeal/create", "user_task_id", id, "content", reason).getBooleanValue("success"));
    }
}
