// Stand-in for the app's backend and the mini-game SDK's server, which can't be had (see StandIn).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in backend's memory: the seed data (stubs/server/seed.json, or the file named by
 * -Dttqw.seed) and what the user has done since: balance and coins with their records, task
 * progress per step, sign-in days, draws, red envelopes. Money moves only through credit/debit.
 */
public class State {
    public final JSONObject db;
    public final Random random;
    /** Progress per step id: showStatus, takenAt, submittedAt, question, wrong. */
    public final Map<Integer, JSONObject> steps = new HashMap<>();
    /** Seconds played per task id, as the app reports them. */
    public final Map<Integer, Integer> played = new HashMap<>();
    public final JSONArray taskRecords = new JSONArray();
    public final JSONObject today = new JSONObject();
    public final Map<Integer, byte[]> files = new HashMap<>();
    public String base = "http://127.0.0.1:8080/";
    public long clockOffset;
    private LocalDate day;
    private int nextId = 1000;

    public State(JSONObject db) {
        this.db = db;
        random = new Random(user().getLongValue("userId"));
        user().put("sign", Long.toHexString(random.nextLong()));
    }

    public static State load() throws IOException {
        String path = System.getProperty("ttqw.seed", "stubs/server/seed.json");
        Path file = Paths.get(path);
        String text;
        if (Files.exists(file)) {
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = State.class.getResourceAsStream("/server/seed.json")) {
                if (in == null) {
                    throw new IOException("no seed data at " + file.toAbsolutePath());
                }
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new State(JSON.parseObject(text, Feature.OrderedField));
    }

    public JSONObject user() {
        return db.getJSONObject("user");
    }

    public JSONObject account() {
        return db.getJSONObject("account");
    }

    public JSONObject rules() {
        return db.getJSONObject("rules");
    }

    public JSONArray list(String key) {
        JSONArray list = db.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            db.put(key, list);
        }
        return list;
    }

    public String config(String key) {
        return link(db.getJSONObject("configs").getString(key));
    }

    /** A seeded address on this stand-in: {base} stands for its own base URL; none is "". */
    public String link(String value) {
        return value == null ? "" : value.replace("{base}", base);
    }

    public int id() {
        return ++nextId;
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now()));
    }

    public LocalDate date() {
        return day(now());
    }

    /** The local day of a time in milliseconds. */
    public static LocalDate day(long millis) {
        return new Date(millis).toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    /** Today's counters (videos, sign-in, draws...); they start again each day. */
    public JSONObject today() {
        LocalDate d = date();
        if (!d.equals(day)) {
            day = d;
            today.clear();
        }
        return today;
    }

    public int count(String key, int add) {
        int n = today().getIntValue(key) + add;
        today.put(key, n);
        return n;
    }

    public float balance() {
        return account().getFloatValue("hulubi");
    }

    /** Adds yuan to the balance (type 0) or coins (type 1) and writes the account record. */
    public void credit(int type, float amount, String tips) {
        String key = type == 0 ? "hulubi" : "huludou";
        account().put(key, round(account().getFloatValue(key) + amount));
        JSONObject record = new JSONObject(true);
        record.put("createTime", time());
        record.put("tips", tips);
        record.put("num", amount);
        record.put("type", type);
        list("accountRecords").add(0, record);
        if (type == 0 && amount > 0) {
            today().put("income", round(today.getFloatValue("income") + amount));
            account().put("allIncome", round(account().getFloatValue("allIncome") + amount));
        }
    }

    /** Takes yuan or coins off, refused when there are not enough. */
    public void debit(int type, float amount, String tips) {
        float have = type == 0 ? balance() : account().getFloatValue("huludou");
        if (amount > have + 1e-6f) {
            throw new StandIn.Refused(type == 0 ? "零钱不足" : "金币不足");
        }
        credit(type, -amount, tips);
    }

    public static float round(float v) {
        return Math.round(v * 100f) / 100f;
    }

    /** The rows' values of one field added up, to the cent. */
    public static float sum(JSONArray rows, String field) {
        float sum = 0;
        for (Object o : rows) {
            sum += ((JSONObject) o).getFloatValue(field);
        }
        return round(sum);
    }

    /** Step progress, -2 (not taken) until the user acts on it. */
    public JSONObject step(int stepId) {
        return steps.computeIfAbsent(stepId, k -> {
            JSONObject s = new JSONObject();
            s.put("showStatus", -2);
            return s;
        });
    }

    /**
     * Reviews that have waited rules.reviewSeconds pass: the step is rewarded, its record too; a
     * payment held for review (reviews) is paid.
     */
    public void settle() {
        long wait = rules().getLongValue("reviewSeconds") * 1000;
        for (Object o : list("reviews")) {
            JSONObject review = (JSONObject) o;
            if (!review.getBooleanValue("paid") && now() - review.getLongValue("createTime") >= wait) {
                review.put("paid", true);
                credit(0, review.getFloatValue("amount"), review.getString("tips"));
            }
        }
        for (Object o : taskRecords) {
            JSONObject record = (JSONObject) o;
            if (record.getIntValue("status") == 0 && now() - record.getLongValue("createTime") >= wait) {
                record.put("status", 1);
                step(record.getIntValue("stepId")).put("showStatus", 2);
                credit(0, record.getFloatValue("reward"), "任务奖励：" + record.getString("title"));
                count("tasksDone", 1);
            }
        }
    }
}
