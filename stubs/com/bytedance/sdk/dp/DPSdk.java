// Stand-in for the Pangle short-drama content SDK (com.bytedance.sdk.dp): not served by Maven Central; plays the dramas of its data file (dramas.json) as timed episodes.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the drama content SDK. init reads the dramas of its data file (dramas.json beside
 * this class) and start reports success; until then nothing plays and requests answer an error.
 * The catalogue is paged from the file; the history lists the dramas played, the last first, at
 * the episode reached (kept in the app's preferences). A drama detail plays its episodes in turn,
 * each lasting the file's episodeSeconds, through the listener of its config: page change and
 * play, pause and continue with the screen, completion; an episode the listener blocks waits for
 * its showAdIfNeeded callback.
 */
public final class DPSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<DPDrama> DRAMAS = new ArrayList<>();
    private static Context context;
    private static int episodeSeconds;
    private static boolean started;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDramaHome(DPWidgetDramaHomeParams params) {
            // A blank Fragment with nothing in it is returned here; no drama home page is built,
            // unlike the real SDK.
            return new Widget(new Fragment(), 1);
        }

        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            Player player = new Player();
            Bundle args = new Bundle();
            args.putLong("id", params.id);
            player.setArguments(args);
            player.config = params.config;
            player.index = Math.max(params.index, 1);
            return new Widget(player, player.index);
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            // This is also a blank Fragment; the real SDK renders its own content into this
            // widget.
            return new Widget(new Fragment(), 0);
        }

        @Override
        public void requestAllDrama(int page, int count, boolean order, DramaCallback callback) {
            // The order flag is ignored, so dramas always come in the data file's order.
            int from = Math.max(page - 1, 0) * count;
            answer(callback, DRAMAS.subList(Math.min(from, DRAMAS.size()), Math.min(from + count, DRAMAS.size())));
        }

        @Override
        public void getDramaHistory(int page, int count, DramaCallback callback) {
            List<DPDrama> watched = new ArrayList<>();
            try {
                JSONArray history = history();
                for (int i = history.length() - 1; i >= 0; i--) {
                    DPDrama drama = copy(find(history.getJSONObject(i).getLong("id")));
                    drama.index = history.getJSONObject(i).getInt("index");
                    watched.add(drama);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            int from = Math.max(page - 1, 0) * count;
            answer(callback, watched.subList(Math.min(from, watched.size()), Math.min(from + count, watched.size())));
        }
    };

    private DPSdk() {
    }

    /** Reads the dramas of the data file; the setting file's name is the SDK's own and unread here. */
    public static void init(Context appContext, String settingFile, DPSdkConfig config) {
        // The config argument is not read here.
        context = appContext.getApplicationContext();
        try (InputStream in = DPSdk.class.getResourceAsStream("dramas.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            episodeSeconds = data.getInt("episodeSeconds");
            JSONArray list = data.getJSONArray("dramas");
            DRAMAS.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                DPDrama drama = new DPDrama();
                drama.id = o.getLong("id");
                drama.title = o.getString("title");
                drama.total = o.getInt("total");
                drama.coverImage = o.optString("coverImage");
                drama.index = 1;
                DRAMAS.add(drama);
            }
        } catch (IOException | JSONException | NullPointerException e) {
            throw new IllegalStateException("drama data file unreadable", e);
        }
    }

    public static void start(StartListener listener) {
        // Success depends only on init having run earlier; nothing else is checked.
        started = context != null;
        MAIN.post(() -> listener.onStartComplete(started, started ? "" : "not initialised"));
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static void answer(IDPWidgetFactory.DramaCallback callback, List<DPDrama> list) {
        List<DPDrama> page = new ArrayList<>(list);
        MAIN.post(() -> {
            if (started) {
                // The extra-info map passed to onSuccess is always empty in this stub.
                callback.onSuccess(page, new HashMap<>());
            } else {
                callback.onError(-1, "drama service not started");
            }
        });
    }

    private static DPDrama find(long id) {
        for (DPDrama drama : DRAMAS) {
            if (drama.id == id) {
                return drama;
            }
        }
        throw new IllegalArgumentException("no drama " + id);
    }

    private static DPDrama copy(DPDrama drama) {
        DPDrama c = new DPDrama();
        c.id = drama.id;
        c.title = drama.title;
        c.total = drama.total;
        c.coverImage = drama.coverImage;
        c.index = drama.index;
        return c;
    }

    private static SharedPreferences store() {
        return context.getSharedPreferences("dp_drama", Context.MODE_PRIVATE);
    }

    /** The dramas played, oldest first: {id, index}. */
    private static JSONArray history() throws JSONException {
        return new JSONArray(store().getString("history", "[]"));
    }

    private static void played(long id, int index) {
        try {
            JSONArray old = history();
            JSONArray now = new JSONArray();
            for (int i = 0; i < old.length(); i++) {
                if (old.getJSONObject(i).getLong("id") != id) {
                    now.put(old.getJSONObject(i));
                }
            }
            now.put(new JSONObject().put("id", id).put("index", index));
            store().edit().putString("history", now.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A drama's episodes, played one after another while the screen shows them. */
    public static final class Player extends Fragment {
        DPDramaDetailConfig config;
        int index;
        private DPDrama drama;
        private TextView screen;
        private boolean playing;
        private boolean waiting;
        private final Runnable end = this::episodeEnded;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            drama = find(requireArguments().getLong("id"));
            screen = new TextView(inflater.getContext());
            screen.setGravity(Gravity.CENTER);
            return screen;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (config == null) {
                return;
            }
            if (!playing && !waiting) {
                open(index);
            } else if (playing) {
                config.listener.onDPVideoContinue(info());
                MAIN.postDelayed(end, episodeSeconds * 1000L);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (playing && config != null) {
                MAIN.removeCallbacks(end);
                config.listener.onDPVideoPause(info());
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            MAIN.removeCallbacks(end);
        }

        private Map<String, Object> info() {
            Map<String, Object> info = new HashMap<>();
            info.put("drama_id", drama.id);
            info.put("title", drama.title);
            info.put("index", index);
            info.put("total", drama.total);
            return info;
        }

        /** Shows an episode: a blocked one waits for the listener's callback, others play. */
        void open(int episode) {
            MAIN.removeCallbacks(end);
            index = Math.min(Math.max(episode, 1), drama.total);
            playing = false;
            config.listener.onDPPageChange(index, info());
            DPDrama shown = copy(drama);
            shown.index = index;
            if (config.listener.isNeedBlock(shown, index, info())) {
                waiting = true;
                screen.setText(drama.title + " 第" + index + "集 待解锁");
                config.listener.showAdIfNeeded(shown, () -> MAIN.post(this::play), info());
            } else {
                play();
            }
        }

        /**
         * No video plays. The episode is a caption on a text view, and a timer of episodeSeconds
         * takes the place of its length.
         */
        private void play() {
            waiting = false;
            playing = true;
            screen.setText(drama.title + " 第" + index + "集 播放中");
            played(drama.id, index);
            config.listener.onDPVideoPlay(info());
            MAIN.postDelayed(end, episodeSeconds * 1000L);
        }

        private void episodeEnded() {
            playing = false;
            config.listener.onDPVideoCompletion(info());
            if (index < drama.total) {
                open(index + 1);
            } else {
                config.listener.onDPVideoOver(info());
                screen.setText(drama.title + " 已看完");
            }
        }
    }

    private static final class Widget implements IDPWidget {
        private final Fragment fragment;
        private int index;

        Widget(Fragment fragment, int index) {
            this.fragment = fragment;
            this.index = index;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public int getCurrentDramaIndex() {
            return fragment instanceof Player ? ((Player) fragment).index : index;
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            this.index = index;
            if (fragment instanceof Player && fragment.isResumed()) {
                ((Player) fragment).open(index);
            } else if (fragment instanceof Player) {
                ((Player) fragment).index = index;
            }
        }

        /**
         * destroy releases nothing here. The Player's timer is removed only through its own
         * onPause and onDestroy.
         */
        @Override
        public void destroy() {
        }
    }
}
