// Stand-in for the Coral (shanhu) app-download task ad SDK (com.tz.sdk): not served by Maven Central; offers the task ads of its data file (ads.json) and plays download, install, open and the task submit through the listener (see TaskAd).
package com.tz.sdk.coral.ad;

import android.os.Handler;
import android.os.Looper;

import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One app-download task ad of the data file (com/tz/sdk/coral/ads.json), loaded for an account
 * (the load's account_id, login_key and task_type). Shown in an ADContainer it reports onAdShow;
 * tapped, it plays the task through the load's listener: clicked, downloading, downloaded,
 * installed and opened (activated), each after the file's seconds, then after playSeconds submits
 * the task. The submit is the Coral server's call to the app's backend (its callback
 * coral/taskCallback at the system property ttqw.baseUrl), which pays the account; its answer
 * comes back as onTaskSubmitSuccess (code 0) or onTaskSubmitFailed. A task done by an account is
 * not offered to it again.
 */
public final class TaskAd implements CoralAD, RewardTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> DONE = Collections.synchronizedSet(new HashSet<>());
    private static JSONObject data;
    private static int next;

    private final JSONObject ad;
    private final Map<String, Object> params;
    private final CoralADListener listener;
    private boolean shown;
    private boolean started;

    private TaskAd(JSONObject ad, Map<String, Object> params, CoralADListener listener) {
        this.ad = ad;
        this.params = params;
        this.listener = listener;
    }

    /** Up to count ads the account has not done, taken in turn from the data file. */
    public static synchronized List<CoralAD> load(int count, Map<String, Object> params, CoralADListener listener) {
        JSONArray ads = data().optJSONArray("ads");
        List<CoralAD> out = new ArrayList<>();
        for (int tried = 0; tried < ads.length() && out.size() < count; tried++) {
            JSONObject ad = ads.optJSONObject(next++ % ads.length());
            if (!DONE.contains(params.get("account_id") + ":" + ad.optString("id"))) {
                out.add(new TaskAd(ad, params, listener));
            }
        }
        return out;
    }

    private static JSONObject data() {
        if (data == null) {
            try (InputStream in = TaskAd.class.getResourceAsStream("/com/tz/sdk/coral/ads.json")) {
                data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException | NullPointerException e) {
                throw new IllegalStateException("Coral ad data file unreadable", e);
            }
        }
        return data;
    }

    @Override
    public String getIcon() {
        return ad.optString("icon");
    }

    @Override
    public String getTitle() {
        return ad.optString("title");
    }

    @Override
    public String getDescription() {
        return ad.optString("description");
    }

    /** The ad is on screen. */
    public void shown() {
        if (!shown) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    /** The user tapped the ad: the app is fetched, installed and opened, then the task is submitted. */
    public void click() {
        if (started) {
            return;
        }
        started = true;
        listener.onAdClicked(this);
        String pkg = ad.optString("packageName");
        String file = "/sdcard/Download/" + pkg + ".apk";
        listener.onAppDownloading(this, file);
        long at = data().optInt("downloadSeconds") * 1000L;
        MAIN.postDelayed(() -> listener.onAppDownloaded(this, file, ad.optString("id")), at);
        at += data().optInt("installSeconds") * 1000L;
        MAIN.postDelayed(() -> listener.onAppInstalled(this, file, ad.optString("id")), at);
        at += data().optInt("openSeconds") * 1000L;
        MAIN.postDelayed(() -> listener.onAppActivated(this, pkg, pkg + ".MainActivity"), at);
        at += data().optInt("playSeconds") * 1000L;
        MAIN.postDelayed(() -> new Thread(this::submit).start(), at);
    }

    private void submit() {
        String error;
        try {
            StringBuilder form = new StringBuilder("ad_id=").append(ad.optString("id"))
                    .append("&app_name=").append(URLEncoder.encode(getTitle(), "UTF-8"));
            for (String key : new String[]{"account_id", "login_key", "task_type"}) {
                form.append('&').append(key).append('=').append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("ttqw.baseUrl", "http://localhost:8080/") + "coral/taskCallback").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject answer;
            try (InputStream in = http.getInputStream()) {
                answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            error = answer.optBoolean("success") ? null : answer.optString("msg");
        } catch (IOException | JSONException e) {
            error = String.valueOf(e);
        }
        String failed = error;
        if (failed == null) {
            DONE.add(params.get("account_id") + ":" + ad.optString("id"));
        }
        MAIN.post(() -> {
            if (failed == null) {
                List<TaskResult> results = new ArrayList<>();
                results.add(new Result(0, getTitle()));
                listener.onTaskSubmitSuccess(results);
            } else {
                listener.onTaskSubmitFailed(this, new ADError(1, failed));
            }
        });
    }

    @Override
    public String toString() {
        return "CoralAD " + ad.optString("id") + " " + getTitle();
    }

    private static final class Result implements TaskResult {
        private final int code;
        private final String title;

        Result(int code, String title) {
            this.code = code;
            this.title = title;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String toString() {
            return "TaskResult " + code + " " + title;
        }
    }
}
